/*
 * Forwards messages and throwables to android.util.Log under one tag. ScaffoldConfig.isDebug() is
 * checked on every call, so the output follows the current setting.
 */
package top.lormeren.utils

import android.util.Log
import top.lormeren.app.ScaffoldConfig

/** Log output, written only while ScaffoldConfig.debug(true) is set. */
object Timber {
    private const val TAG = "Timber"

    fun d(message: String) {
        if (ScaffoldConfig.isDebug()) Log.d(TAG, message)
    }

    fun i(message: String) {
        if (ScaffoldConfig.isDebug()) Log.i(TAG, message)
    }

    fun e(message: String) {
        if (ScaffoldConfig.isDebug()) Log.e(TAG, message)
    }

    fun e(throwable: Throwable) {
        if (ScaffoldConfig.isDebug()) Log.e(TAG, throwable.message, throwable)
    }
}
