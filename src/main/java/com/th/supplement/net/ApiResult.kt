package com.th.supplement.net

/**
 * The servers' reply envelope: {"status": 200, "data": ...}.
 */
class ApiResult<T> {
    var status: Int = 0
    var data: T? = null
}
