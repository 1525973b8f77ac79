/*
 * Enumerates six load states, from NONE through loading to SUCCESS, EMPTY or ERROR.
 */
package com.mb.temperature.utils

enum class MainState {
    NONE, FIRST_LOAD, LOAD, SUCCESS, EMPTY, ERROR
}
