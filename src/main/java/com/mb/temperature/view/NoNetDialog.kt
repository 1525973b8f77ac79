/*
 * Shows a no-network dialog, sized and made cancelable by BDialog, whose two buttons either open
 * the system Settings screen or just close it.
 */
package com.mb.temperature.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mb.temperature.R

class NoNetDialog(val ctx: Context) : BDialog(ctx) {
    override fun setView(): View {
        val v = LayoutInflater.from(ctx).inflate(R.layout.dialog_no_net, null)
        v.findViewById<TextView>(R.id.tv_setting).setOnClickListener {
            try {
                dismiss()
                // The dialog is dismissed before launching Settings, and the catch dismisses too,
                // so it ends closed even when starting the activity throws.
                ctx.startActivity(Intent(Settings.ACTION_SETTINGS))
            } catch (e: Throwable) {
                dismiss()
            }
        }
        v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dismiss()
        }
        return v
    }

}
