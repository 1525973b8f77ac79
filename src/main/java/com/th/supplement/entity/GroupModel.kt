/*
 * Group contact fields; each defaults to empty, and mail may be null.
 */
package com.th.supplement.entity

data class GroupModel(
    var qq: String = "",
    var qq_key: String = "",
    var tip: String = "",
    var mail: String? = "",
)
