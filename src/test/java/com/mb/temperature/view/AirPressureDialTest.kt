/*
 * Checks that the air pressure page reads the current city's cached weather from App.mmkv, shows
 * its pressure text and sets DashboardView1 to the number in it. A click on the refresh button
 * must sweep the dial from below back to the same value, then show the success toast.
 * CURRENT_AD_CODE and the matching CITY_WEATHER_ entry have to be written before the fragment is
 * shown.
 */
package com.mb.temperature.view

import android.widget.TextView
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.app.App
import com.mb.temperature.ui.airpress.AirpressureFragment
import com.mb.temperature.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AirPressureDialTest {
    @get:Rule val started = Started()

    @Test
    fun dialShowsThePagePressureAndTheRefreshSweepEndsThere() {
        App.mmkv.encode("CURRENT_AD_CODE", "330100")
        App.mmkv.encode("CITY_WEATHER_330100", """{"now":{"pressure":"1008hpa"}}""")
        val page = started.show(AirpressureFragment()).requireView()
        val dial = page.findViewById<DashboardView1>(R.id.dashboard_view_1)
        assertEquals("1008hpa", page.findViewById<TextView>(R.id.tv_qiya).text.toString())
        // The dial holds the number parsed from the pressure string: 1008hpa gives 1008.
        assertEquals(1008, dial.realTimeValue)

        // the refresh sweeps the dial up from 960 and stops at the page's pressure
        page.findViewById<android.view.View>(R.id.iv_about).performClick()
        // The first wait proves the sweep dropped below the page value; the next one proves it
        // ended on it.
        waitFor { dial.realTimeValue < 1000 }
        waitFor { dial.realTimeValue == 1008 }
        // The toast comes after the sweep, and the dial must still read 1008 then.
        waitFor { ShadowToast.getTextOfLatestToast() == "刷新成功" }
        assertEquals(1008, dial.realTimeValue)
    }
}
