/*
 * Downloads an upgrade APK in a bound Android service, reports progress to a caller's callback and
 * a notification, checks the file's MD5, then installs it. A client calls bindService, and the
 * DownloadBinder it receives runs startDownload. That either reuses a cached file whose MD5
 * matches or hands the download to UpgradeInfo.httpManager on a new thread, with a DownloadImpl as
 * listener. DownloadImpl updates the shared builder and notification manager as download events
 * arrive. stop and close end the service and clear the static isRunning flag.
 */
package com.dordezo.upgrade.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.dordezo.upgrade.R
import com.dordezo.upgrade.data.UpgradeInfo
import com.dordezo.upgrade.net.IDownload
import com.dordezo.upgrade.net.IDownloadApk
import com.dordezo.upgrade.utils.ApkUtils
import java.io.File
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.math.roundToInt
import top.lormeren.app.ScaffoldConfig
import top.lormeren.utils.EncryptUtils
import top.lormeren.utils.ToastUtils

class DownloadService : Service() {

    private var mBuilder: NotificationCompat.Builder? = null
    private var mNotificationManager: NotificationManager? = null
    /**
     * When true, setUpNotification posts nothing, so mBuilder stays null and later progress and
     * stop notifications are skipped.
     */
    private var mDismissNotificationProgress: Boolean = false
    /**
     * Expected hash, stored by startDownload and checked by DownloadImpl.onSuccess; a null or
     * empty value disables that check.
     */
    private var mApkMd5: String? = null
    private val binder = DownloadBinder()

    override fun onUnbind(intent: Intent?): Boolean {
        isRunning = false
        return super.onUnbind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onDestroy() {
        mNotificationManager = null
        super.onDestroy()
    }

    /**
     * Called from DownloadImpl.onBefore. It creates mBuilder, which onProgress later reuses for
     * each progress update.
     */
    private fun setUpNotification() {
        if (mDismissNotificationProgress) {
            return
        }
        // Notification channels exist only from API 26, where a notification without a channel is
        // not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(false)
            channel.enableLights(false)
            mNotificationManager?.createNotificationChannel(channel)
        }
        mBuilder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            this.setContentTitle("开始下载")
                .setContentText("正在连接服务器")
                .setSmallIcon(R.drawable.lib_upgrade_ic_upgrade)
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
        }

        // The non-null assertion holds because mBuilder was assigned just above.
        mNotificationManager?.notify(NOTIFY_ID, mBuilder!!.build())
    }


    private fun startDownload(updateApp: UpgradeInfo, callback: IDownloadApk) {

        val apkUrl = updateApp.apkUrl
        if (TextUtils.isEmpty(apkUrl)) {
            stop("新版本下载路径错误")
            return
        }
        mApkMd5 = updateApp.apkMd5
        val appName = ScaffoldConfig.application.packageName
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // Named by version, so versionName "2.1.0" gives cacheDir/2.1.0.apk, and a repeat download
        // of the same version finds the earlier file.
        val target = cacheDir.toString() + File.separator + updateApp.versionName + ".apk"
        val downloadImpl = DownloadImpl(callback)
        val file = File(target)
        val fileMD5 = EncryptUtils.encryptMD5File2String(file).lowercase(Locale.getDefault())
        // Reuse an already downloaded APK when its MD5 matches
        if (file.exists() && fileMD5.equals(updateApp.apkMd5, ignoreCase = true)) {
            // The cached path calls onSuccess directly on the caller's thread without onBefore. No
            // notification is set up, so stop shows no toast.
            downloadImpl.onSuccess(file)
        } else thread {
            val httpManager = UpgradeInfo.httpManager
            httpManager?.download(apkUrl, target, appName, "UPGRADE_TAG", downloadImpl)
        }
    }

    private fun stop(desc: String) {
        // The toast and cancel happen only once a notification builder exists.
        if (mBuilder != null) {
            ToastUtils.show(this, desc)
            mNotificationManager?.cancel(NOTIFY_ID)
        }
        close()
    }

    private fun close() {
        stopSelf()
        isRunning = false
    }

    inner class DownloadImpl(private val mCallBack: IDownloadApk?) : IDownload {
        private var oldRate: Int = 0

        override fun onProgress(progress: Float, total: Long) {
            // Progress 0.456 rounds to 46. Work is done only when the rounded percent changes, so
            // notifications update at most about 101 times.
            val rate = (100 * progress).roundToInt()
            if (oldRate != rate) {
                if (mCallBack != null) {
                    mCallBack.setMax(total)
                    mCallBack.onProgress(progress, total)
                }
                mBuilder?.run {
                    setContentTitle("正在下载：" + getString(R.string.app_name) + " 新版本")
                    setContentText("${rate}%")
                    setProgress(100, rate, false)
                    setWhen(System.currentTimeMillis())
                    val notification = build()?.apply {
                        // FLAG_ONLY_ALERT_ONCE stops each repeated update from alerting again.
                        flags = Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL
                    }
                    mNotificationManager?.notify(NOTIFY_ID, notification)
                }
                oldRate = rate
            }
        }

        override fun onError(error: Throwable) {
            ToastUtils.show(this@DownloadService, getString(R.string.lib_upgrade_failure))
            mCallBack?.onError(error)
            try {
                mNotificationManager?.cancel(NOTIFY_ID)
                close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSuccess(file: File) {
            val expectedMd5 = mApkMd5
            // On a mismatch the file is deleted, so the next attempt does not reuse it, and the
            // error path closes the service.
            if (!TextUtils.isEmpty(expectedMd5) &&
                !EncryptUtils.encryptMD5File2String(file).equals(expectedMd5, ignoreCase = true)
            ) {
                file.delete()
                onError(IllegalStateException("APK MD5 mismatch"))
                return
            }
            if (mCallBack != null) {
                // If onFinish returns false, the service installs the APK itself; if it returns
                // true, it stops with the failure message.
                if (!mCallBack.onFinish(file)) {
                    ApkUtils.installApk(this@DownloadService, file)
                    stop(getString(R.string.lib_upgrade_download_success))
                } else {
                    stop(getString(R.string.lib_upgrade_failure))
                }
            }
        }

        override fun onBefore() {
            setUpNotification()
            mCallBack?.onStart()
        }
    }

    inner class DownloadBinder : Binder() {
        fun start(updateApp: UpgradeInfo, callback: IDownloadApk) {
            startDownload(updateApp, callback)
        }

        /**
         * A null message becomes an empty string for the toast.
         */
        fun stop(msg: String?) {
            this@DownloadService.stop(msg ?: "")
        }
    }

    companion object {
        var isRunning = false

        private const val CHANNEL_ID = "CHANNEL_ID_APP_UPGRADE"
        private const val CHANNEL_NAME = "CHANNEL_NAME_APP_UPGRADE"
        private const val NOTIFY_ID = 0

        fun bindService(context: Context, connection: ServiceConnection) {
            val intent = Intent(context, DownloadService::class.java)
            // Starting before binding keeps the service alive after unbinding until close calls
            // stopSelf. isRunning is set before the connection is made.
            context.startService(intent)//启动服务
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            isRunning = true
        }
    }
}
