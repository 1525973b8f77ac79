/*
 * Callbacks reporting a file download's start, progress, saved file or failure.
 */
package com.dordezo.upgrade.net

import java.io.File

interface IDownload {

    fun onBefore()

    fun onProgress(progress: Float, total: Long)

    fun onSuccess(file: File)

    fun onError(error: Throwable)
}
