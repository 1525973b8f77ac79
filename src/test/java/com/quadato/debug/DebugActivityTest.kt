/*
 * Checks that DebugActivity finishes during create when its entry conditions are not met: once
 * with no intent data, and once with data but no "DA" online configuration. Each built activity is
 * handed to the Started rule, and the online parameters are emptied first so the second case sees
 * no configuration.
 */
package com.quadato.debug

import android.content.Intent
import android.net.Uri
import com.mb.temperature.Started
import com.quadato.debug.ui.activity.DebugActivity
import com.thread.oc.util.CacheHelper
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    @get:Rule val started = Started()

    @Test
    fun debugPageFinishesAtItsGate() {
        // an earlier test in this JVM may have cached a "DA" configuration
        CacheHelper.getInstance().saveOnlineParams(arrayListOf())
        // no intent data
        assertTrue(started.add(Robolectric.buildActivity(DebugActivity::class.java).create()).get().isFinishing)
        // data, but no "DA" online configuration
        val intent = Intent(RuntimeEnvironment.getApplication(), DebugActivity::class.java)
            .setData(Uri.parse("debug://open"))
        // isFinishing right after create shows the activity refused to open inside onCreate.
        assertTrue(started.add(Robolectric.buildActivity(DebugActivity::class.java, intent).create()).get().isFinishing)
    }
}
