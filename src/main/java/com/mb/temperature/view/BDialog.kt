package com.mb.temperature.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.mb.temperature.R
import top.lormeren.utils.DeviceUtils

abstract class BDialog(context: Context) : Dialog(context, R.style.Theme_Corner_Dialog) {
    private val TAG = "WaitDialog"
    private var mContext: Context? = context
    private var mView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses build their content in setView, which is called here once each time the
        // dialog is created. It comes before the sizing: installing the content resets a floating
        // dialog window to wrap_content.
        setContentView(setView())
        val params = window?.attributes
        mContext?.let {
            val screenWidth = DeviceUtils.getScreenWidth(it)
            // The dialog is 80% of the screen width, so a 1080 px screen gives 864 px. The height
            // follows the content.
            params?.width = (screenWidth * 0.8).toInt()
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = params
        }
        setCancelable(true)
    }

    abstract fun setView(): View
}
