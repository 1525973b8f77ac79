/*
 * Sends app and device metadata as JSON POST requests and downloads an APK file, all through one
 * lazily built OkHttp client. Every request runs asynchronously on OkHttp's threads, and each
 * result is posted to a main-looper Handler, so the INet and IDownload listeners run on the main
 * thread. Requests built with a tag can later be stopped through cancel. The two POST methods send
 * the same LocalAppInfo body, but only asyncPost tags its request.
 */
package com.dordezo.upgrade.net

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.dordezo.upgrade.data.LocalAppInfo
import com.th.supplement.utils.Kits
import com.thread.oc.util.ChannelUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import top.lormeren.app.ScaffoldConfig
import top.lormeren.utils.AppUtils
import top.lormeren.utils.DeviceUtils
import top.lormeren.utils.Timber

class OKHttpNetManager private constructor() : INetManager {

    /**
     * All listener calls go through this Handler so they run on the main thread rather than on
     * OkHttp's worker threads.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
     */
    private val okHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.build()
    }

    companion object {
        /**
         * The constructor is private, so this lazy instance is the only way to get a manager, and
         * all callers share one client and dispatcher.
         */
        val instance: OKHttpNetManager by lazy {
            OKHttpNetManager()
        }
    }

    /**
     * Both queued and running calls are checked, so a call is cancelled whether or not it has
     * started; calls built without a tag have a null tag and never match.
     */
    override fun cancel(tag: String) {
        okHttpClient.dispatcher.queuedCalls().forEach { call ->
            if (tag == call.request().tag()) {
                call.cancel()
            }
        }
        okHttpClient.dispatcher.runningCalls().forEach { call ->
            if (tag == call.request().tag()) {
                call.cancel()
            }
        }
    }

    override fun asyncPost(
        url: String,
        tag: String,
        callback: INet
    ) {
        // The body is rebuilt on every call; a failure to read the Android ID becomes an empty
        // string so the request is still sent.
        val localAppInfo =
            LocalAppInfo(
                pkg = ScaffoldConfig.getApplication().packageName,
                version =
                AppUtils.getVersionCode(ScaffoldConfig.getApplication())
                    .toString(),
                channel = ChannelUtil.getChannel(),
                versionName =
                Kits.Package
                    .getVersionName(ScaffoldConfig.getApplication())
                    ?: "",
                androidId = try {
                    DeviceUtils.getAndroidID(ScaffoldConfig.getApplication())
                } catch (t: Throwable) {
                    ""
                },
                abi = getDeviceAbi()
            )
        Timber.e("dev localAppInfo==$localAppInfo")
        val requestBody =
            Gson().toJson(localAppInfo).toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        // The tag is what lets cancel find this call later.
        val request = Request.Builder().url(url).post(requestBody).tag(tag).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    callback.onError(e)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The HTTP status is not checked, so any response that arrives, including an error
                // page, goes to onResponse; a missing body becomes an empty string.
                val json = response.body?.string() ?: ""
                handler.post {
                    callback.onResponse(json)
                }
            }
        })
    }

    override fun asyncServerDialogPost(
        url: String,
        callback: INet
    ) {
        val localAppInfo =
            LocalAppInfo(
                pkg = ScaffoldConfig.getApplication().packageName,
                version =
                AppUtils.getVersionCode(ScaffoldConfig.getApplication())
                    .toString(),
                channel = ChannelUtil.getChannel(),
                versionName =
                Kits.Package
                    .getVersionName(ScaffoldConfig.getApplication())
                    ?: "",
                androidId = try {
                    DeviceUtils.getAndroidID(ScaffoldConfig.getApplication())
                } catch (t: Throwable) {
                    ""
                },
                abi = getDeviceAbi()
            )
        Timber.e("dev localAppInfo==$localAppInfo")
        val requestBody =
            Gson().toJson(localAppInfo).toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        // No tag is set here, so cancel cannot reach this call.
        val request = Request.Builder().url(url).post(requestBody).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    callback.onError(e)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val json = response.body?.string() ?: ""
                handler.post {
                    callback.onResponse(json)
                }
            }
        })
    }

    // 1 = 32-bit only, 2 = 64-bit only, 3 = both, -1 = unknown
    private fun getDeviceAbi(): Int {
        // For example, a device that reports both 32-bit and 64-bit ABIs gets CPU_32_64; a null or
        // empty list counts as unsupported.
        val is32 = Build.SUPPORTED_32_BIT_ABIS?.isNotEmpty() == true
        val is64 = Build.SUPPORTED_64_BIT_ABIS?.isNotEmpty() == true
        return if (is32 && is64)
            LocalAppInfo.CPU_32_64
        else if (is32)
            LocalAppInfo.CPU_32
        else if (is64)
            LocalAppInfo.CPU_64
        else
            LocalAppInfo.CPU_UNKNOWN
    }

    override fun download(
        url: String, path: String,
        fileName: String,
        tag: String,
        callback: IDownload
    ) {
        // onBefore is posted before the request is enqueued, so it always comes before any
        // progress, success or error callback.
        handler.post { callback.onBefore() }
        var inputStream: InputStream? = null
        var output: FileOutputStream? = null
        val apkLocalFile = File(path)
        // The parent directories are created so that FileOutputStream can create the file later.
        if (!apkLocalFile.exists()) {
            apkLocalFile.parentFile?.mkdirs()
        }
        val request = Request.Builder().url(url).get().tag(tag).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    callback.onError(e)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val body = response.body!!
                    // The full media type is turned into a string, so a missing type becomes
                    // "null" and any extra parameter such as a charset fails the match; the
                    // mismatching type string becomes the error message.
                    val type = "${body.contentType()}"
                    if (type != "application/vnd.android.package-archive") {
                        body.close()
                        handler.post {
                            callback.onError(Throwable(type))
                        }
                        return
                    }
                    // For example, with a contentLength of 8192 and 4096 bytes read, progress is
                    // 0.5; an unknown length is reported by OkHttp as -1.
                    val totalSize = body.contentLength()
                    var downloadSize = 0
                    inputStream = body.byteStream()
                    output = FileOutputStream(apkLocalFile)
                    val buffer = ByteArray(8 * 1024)
                    // Cancellation is checked before each read, so a cancel stops the loop after
                    // the current 8 KB chunk at most.
                    while (!call.isCanceled()) {
                        val len = inputStream!!.read(buffer)
                        if (len == -1) {
                            break
                        }
                        output!!.write(buffer, 0, len)
                        output!!.flush()
                        downloadSize += len

                        handler.post {
                            callback.onProgress(
                                downloadSize / totalSize.toFloat(),
                                totalSize
                            )
                        }
                    }
                    // A cancelled download reports neither success nor error, and the partly
                    // written file is left on disk.
                    if (call.isCanceled()) {
                        return
                    }
                    try {
                        // The file becomes readable and executable by everyone, and writable by
                        // the owner only.
                        apkLocalFile.setExecutable(true, false)
                        apkLocalFile.setReadable(true, false)
                        apkLocalFile.setWritable(true, true)
                        handler.post {
                            callback.onSuccess(apkLocalFile)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (call.isCanceled()) {
                            return
                        }
                        handler.post {
                            callback.onError(e)
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                    // A cancel during a read can surface as an IOException; this check keeps it
                    // from being reported as an error.
                    if (call.isCanceled()) {
                        return
                    }
                    handler.post {
                        callback.onError(t)
                    }
                } finally {
                    // The streams are declared outside the callback so this finally block can
                    // close them on every path, including the early returns; on the content-type
                    // path both are still null.
                    inputStream?.close()
                    output?.close()
                }
            }

        })
    }
}
