/*
 * Shows a non-cancelable dialog whose wave view counts from 0 to 100 percent, then dismisses it
 * and toasts a cleaned-cache message. A coroutine drives the count and switches to the main thread
 * for each view update.
 */
package com.sun.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.lormeren.utils.ToastUtils
import java.util.Random

object CleanDialog {
    @SuppressLint("MissingInflatedId")
    @JvmStatic
    fun showDialog(context: Context) {
        val cleanDialog = AppCompatDialog(context).apply {
            setContentView(R.layout.dialog_clean)
            // With no cancel path, only the progress loop can close the dialog.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val wwvProgress = cleanDialog.findViewById<WaveLoadingView>(R.id.waveLoadingView)
        wwvProgress?.animDuration = 3000
        wwvProgress?.progressValue = 0
        wwvProgress?.centerTitle = wwvProgress?.progressValue.toString() + "%"
        cleanDialog.show()
        // Advance the progress every 100 ms until it completes
        // owned by the activity where there is one: the loop ends when it is destroyed
        ((context as? LifecycleOwner)?.lifecycleScope ?: CoroutineScope(Dispatchers.IO)).launch(Dispatchers.IO) {
            var i = 0
            delay(100)
            while (true){
                withContext(Dispatchers.Main){
                    wwvProgress?.progressValue = i
                    wwvProgress?.centerTitle = wwvProgress?.progressValue.toString() + "%"
                    // After 100 is shown, i becomes 101 and the finish branch runs, so a run takes
                    // about 101 steps of 100 ms.
                    i++
                    if (i==101) {
                        cleanDialog.dismiss()
                        // Random().nextInt(30) + 2 gives a number from 2 to 31.
                        ToastUtils.show(
                            context, context.getString(
                                R.string.clean_cache,
                                Random().nextInt(30) + 2
                            )
                        )
                        // Going past 102 makes the check below break the loop.
                        i = 103
                    }
                }
                if (i<102)
                    delay(100)
                else break
            }
        }

    }
}
