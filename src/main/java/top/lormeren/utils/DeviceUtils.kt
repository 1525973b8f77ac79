/*
 * Reads screen size from the resources' display metrics and device identifiers from system
 * services and settings, returning null or an empty string rather than failing when an identifier
 * is unavailable.
 */
package top.lormeren.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat

object DeviceUtils {
fun getDisplayMetrics(context: Context): DisplayMetrics {
    return context.resources.displayMetrics
}

fun getScreenHeight(context: Context): Int {
    return getDisplayMetrics(context).heightPixels
}

fun getScreenWidth(context: Context): Int {
    return getDisplayMetrics(context).widthPixels
}

/**
 * Returns null when PermissionUtils.hasPermission reports READ_PHONE_STATE missing, when no
 * TelephonyManager is available, or when the lookup throws, since every Throwable is caught.
 */
fun getIMEI(context: Context): String? {
    var imei: String? = null
    try {
        if (PermissionUtils.hasPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            val manager = ContextCompat.getSystemService(
                context,
                TelephonyManager::class.java
            )
            // API level 26 and above read the imei property; older levels fall back to deviceId.
            imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager?.imei
            } else {
                manager?.deviceId
            }
        }
    } catch (ignore: Throwable) {
    }
    return imei
}

/**
 * A null settings value becomes an empty string, so callers never receive null.
 */
fun getAndroidID(context: Context): String {
    return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
}
