/*
 * Tests two gauge pages fed from cached weather in App.mmkv. The thermometer page must keep a
 * single scale when weather events arrive after it is shown. The humidity page must finish its
 * set-up even when the stored humidity is an empty string. Both tests write CURRENT_AD_CODE and
 * the matching CITY_WEATHER_ entry before showing the fragment.
 */
package com.mb.temperature.view

import android.view.View
import android.widget.FrameLayout
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.app.App
import com.mb.temperature.ui.humidity.HumidityFragment
import com.mb.temperature.ui.temperature.TemperatureFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GaugePagesTest {
    @get:Rule val started = Started()

    @Test
    fun thermometerPageKeepsOneScaleWhenTheWeatherComesAgain() {
        App.mmkv.encode("CURRENT_AD_CODE", "330100")
        App.mmkv.encode("CITY_WEATHER_330100", """{"now":{"temperature":"20","feel_temp":"18"}}""")
        val page = started.show(TemperatureFragment()).requireView()
        // Both event strings are posted after the page is shown. A page that added its scale on
        // every event would leave more than one child in temp_frame.
        EventBus.getDefault().post("GET_WEATHER")
        EventBus.getDefault().post("GET_WEATHER_AIR")
        assertEquals(1, page.findViewById<FrameLayout>(R.id.temp_frame).childCount)
    }

    @Test
    fun humidityPageShowsWhenTheStoredHumidityIsEmpty() {
        App.mmkv.encode("CURRENT_AD_CODE", "330100")
        App.mmkv.encode("CITY_WEATHER_330100", """{"now":{"humidity":""}}""")
        val page = started.show(HumidityFragment()).requireView()
        // An enabled refresh button shows the page got through its set-up with the empty humidity
        // value.
        assertTrue(page.findViewById<View>(R.id.IV_about).isEnabled)
    }
}
