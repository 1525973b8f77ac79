/*
 * Shows a short toast with the application context. It is shown directly on the main thread and
 * otherwise posted to a main-looper Handler.
 */
package top.lormeren.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/** Short toasts, shown on the main thread whatever thread asks. */
object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(context: Context, text: CharSequence) {
        // The application context keeps the toast from holding on to an activity; the given
        // context is the fallback when it is null.
        val appContext = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
        }
    }

    fun show(context: Context, @StringRes resId: Int) {
        show(context, context.getText(resId))
    }
}
