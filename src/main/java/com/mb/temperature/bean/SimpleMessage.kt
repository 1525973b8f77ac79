/*
 * Carries an integer code with optional text and an untyped payload.
 */
package com.mb.temperature.bean

data class SimpleMessage(
        var code: Int,
        var msg: String = "",
        var arg: Any? = null
)
