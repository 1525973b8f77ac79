package com.th.supplement.utils

import android.content.Context
import android.content.pm.PackageManager
import top.lormeren.utils.AppUtils

object Kits {
    object Package {
        /**
         * The one version-code implementation lives in AppUtils.
         */
        @JvmStatic
        fun getVersionCode(context: Context) = AppUtils.getVersionCode(context)

        @JvmStatic
        fun getVersionName(context: Context): String? {
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }
}
