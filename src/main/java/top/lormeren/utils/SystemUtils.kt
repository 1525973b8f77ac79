package top.lormeren.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object SystemUtils {
    /** Puts the text on the system clipboard as plain text. */
    fun copyTextToBoard(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
