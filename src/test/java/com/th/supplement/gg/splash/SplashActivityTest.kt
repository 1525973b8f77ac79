/*
 * Clicks through the consent dialog that LauncherActivity shows and checks where each choice
 * leads: agreeing starts MainActivity and is remembered for the next launch, while declining and
 * cancelling twice finishes the launcher without starting anything.
 */
package com.th.supplement.gg.splash

import android.app.Dialog
import com.mb.temperature.LauncherActivity
import com.mb.temperature.MainActivity
import com.mb.temperature.Started
import com.prirara.permission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val started = Started()


    /**
     * Clicks a view in the dialog shown last, after checking that it is still showing, then idles
     * the main looper so that work posted by the click is done before the caller asserts.
     */
    private fun click(id: Int) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun agreeReachesMainActivityAndIsRemembered() {
        val launcher = started.setup(LauncherActivity::class.java).get()
        click(R.id.agree)
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
        assertTrue(launcher.isFinishing)

        // Once agreed, the next launch goes straight on without asking again.
        ShadowDialog.reset()
        val again = started.setup(LauncherActivity::class.java).get()
        // Resetting ShadowDialog just above lets this null show that the second launch opened no
        // dialog at all.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun lastDeclineLeavesWithoutStarting() {
        val launcher = started.setup(LauncherActivity::class.java).get()
        // After no_agree, the first btvCancel is expected to leave the launcher open and only the
        // second to finish it.
        click(R.id.no_agree)
        click(R.id.btvCancel)
        assertTrue(!launcher.isFinishing)
        click(R.id.btvCancel)
        assertTrue(launcher.isFinishing)
        assertNull(shadowOf(launcher).nextStartedActivity)
    }
}
