/*
 * Callback for a request, receiving either a string result or an error.
 */
package com.dordezo.upgrade.net

interface INet {
    fun onResponse(result: String)
    fun onError(error: Throwable)
}
