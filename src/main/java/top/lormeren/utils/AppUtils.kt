package top.lormeren.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppUtils {
    /** The app's versionCode from its package info. */
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(info)
    }
}
