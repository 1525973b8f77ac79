package top.lormeren.utils

import android.view.View

private const val NO_FAST_CLICK_DELAY = 1000L

/** Click listener that ignores clicks within a second of the last accepted one. */
fun <T : View> T.noFastClick(action: (T) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= NO_FAST_CLICK_DELAY) {
            lastClickTime = now
            @Suppress("UNCHECKED_CAST")
            action(it as T)
        }
    }
}
