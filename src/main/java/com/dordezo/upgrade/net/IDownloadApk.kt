/*
 * APK download callbacks, where the total size arrives through setMax and onFinish returns a
 * Boolean.
 */
package com.dordezo.upgrade.net

import java.io.File

interface IDownloadApk {
    fun setMax(totalSize: Long)
    fun onStart()
    fun onProgress(progress: Float, totalSize: Long)
    fun onFinish(file: File): Boolean
    fun onError(error: Throwable)
}
