/*
 * Checks that paging WeatherFragment's ViewPager2 updates the static
 * FocusCityActivity.currenposition. One saved city is added, and the weather server answers every
 * request the same way. The static value is reset before the page is shown, and the main looper is
 * idled after the page change so the update has run when the assertion reads it.
 */
package com.mb.temperature.view

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.mb.temperature.LocalWeatherServer
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.bean.CityItem
import com.mb.temperature.ok
import com.mb.temperature.ui.activity.FocusCityActivity
import com.mb.temperature.ui.weather.WeatherFragment
import com.mb.temperature.utils.putCity
import com.mb.temperature.weatherJson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherPageIndicatorTest {
    @get:Rule val started = Started()

    @Test
    fun pageIndexFollowsTheWeatherPagerThroughTheIndicator() {
        LocalWeatherServer { ok(weatherJson(20, 1)) }.use {
            // With one saved city, the pager holds two pages.
            putCity(CityItem().apply { adCode = "330100"; cityName = "杭州市" })
            // The static position survives between tests, so it starts from 0 here.
            FocusCityActivity.currenposition = 0
            val page = started.show(WeatherFragment()).requireView()
            val pager = page.findViewById<ViewPager2>(R.id.vpager_one)
            assertEquals(2, pager.adapter!!.itemCount)

            pager.setCurrentItem(1, false)
            // Idling the main looper lets the page-change handling run before currenposition is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, FocusCityActivity.currenposition)
        }
    }
}
