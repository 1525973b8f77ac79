/*
 * Opens a downloaded APK in the system package installer with an ACTION_VIEW intent. On Android N
 * and later it passes a FileProvider content URI; older versions get the plain file URI.
 */
package com.dordezo.upgrade.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

object ApkUtils {

    /**
     * 安装APP
     * @param context Context
     * @param apk File APP文件
     */
    fun installApk(context: Context, apk: File) {
        val intent = Intent()
        // NEW_TASK is needed because the given context may not be an Activity, and starting an
        // activity from a non-Activity context requires a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_VIEW
        // From API 24 (N), file URIs cannot be shared with other apps, so the installer gets a
        // content URI together with temporary URI permissions instead.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // This authority must match a FileProvider that this app declares with the same
            // package-name suffix, or the URI cannot be built.
            val authority = context.packageName + ".upgrade.fileprovider"
            FileProvider.getUriForFile(context, authority, apk)
        } else {
            Uri.fromFile(apk)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
