/*
 * Tests CleanDialog. Its wave fills over time while the centre title tracks the progress as a
 * percentage, and at full the dialog closes with a toast giving the amount cleaned. Its progress
 * loop runs as the only child job of the host activity's lifecycleScope, so destroying the
 * activity cancels it.
 */
package com.sun.uikit

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mb.temperature.Started
import com.mb.temperature.waitFor
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(UikitTestRunner::class)
class CleanDialogTest {
    @get:Rule val started = Started()

    @Test
    fun waveFillsToFullThenDialogClosesWithToast() {
        CleanDialog.showDialog(started.setup(AppCompatActivity::class.java).get())
        val dialog = ShadowDialog.getLatestDialog()
        val wave = dialog.findViewById<WaveLoadingView>(R.id.waveLoadingView)
        assertTrue(dialog.isShowing)

        // The wave fills in real time, so the waits are long. Halfway through, the dialog is still
        // open and the title mirrors the progress.
        waitFor(30_000) { wave.progressValue >= 50 }
        assertTrue(dialog.isShowing)
        assertEquals("${wave.progressValue}%", wave.centerTitle)

        waitFor(30_000) { !dialog.isShowing }
        assertEquals("100%", wave.centerTitle)
        val toast = ShadowToast.getTextOfLatestToast()
        // The cleaned amount must be between 2 and 31 MB. The toast text is passed as the failure
        // message.
        assertTrue(toast, toast.matches(Regex("已清理 ([2-9]|[12]\\d|3[01]) MB 缓存")))
    }

    @Test
    fun progressLoopEndsWithItsActivity() {
        val host = started.setup(AppCompatActivity::class.java)
        CleanDialog.showDialog(host.get())
        // The progress loop is the single child job of the activity's lifecycleScope, so
        // destroying the activity must cancel it.
        val loop = host.get().lifecycleScope.coroutineContext.job.children.single()
        host.pause().stop().destroy()
        assertTrue(loop.isCancelled)
    }
}
