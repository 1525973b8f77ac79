/*
 * Changes an activity's window so the status bar shows a chosen colour and, from API 23, dark
 * icons. Both methods do nothing when the activity is null.
 */
package top.lormeren.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

/** Colours of the system status bar. */
object StatusBarUtils {
    @JvmStatic
    fun setStatusBarBackgroundColor(activity: Activity?, @ColorInt color: Int) {
        val window = activity?.window ?: return
        // The window must draw the system bar backgrounds and must not be translucent, or
        // statusBarColor is not shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
    }

    /** Dark status bar icons and text, for light backgrounds. */
    @JvmStatic
    fun setStatusBarTextBlack(activity: Activity?) {
        val decorView = activity?.window?.decorView ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
