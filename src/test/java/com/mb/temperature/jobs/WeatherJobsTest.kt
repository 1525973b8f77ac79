/*
 * Tests the weather tab of the launched app: one ViewPager2 page per stored city, the values each
 * CityWeatherFragment shows, and the air quality and life index screens it opens. weatherTab
 * stores the cities and launches the app through launchApp, and cityPage waits until the resumed
 * child page belongs to a given adcode. Two tests cover failure. A code without data ends in
 * MainState.EMPTY with nothing cached. A stopped server leaves the page empty until a resume after
 * the server is running again.
 */
package com.mb.temperature.jobs

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mb.temperature.MainActivity
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.ui.activity.AirQualityActivity
import com.mb.temperature.ui.activity.LifeListActivity
import com.mb.temperature.ui.weather.CityWeatherFragment
import com.mb.temperature.ui.weather.WeatherFragment
import com.mb.temperature.utils.MainState
import com.mb.temperature.utils.putCity
import com.mb.temperature.utils.putFirstCity
import com.mb.temperature.viewModel.WeatherViewModel
import com.mb.temperature.waitFor
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.job
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class WeatherJobsTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = standIn() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @get:Rule val started = Started()
    /**
     * Kept so serverDownThenBackLoadsOnReturn can pause and resume the same MainActivity.
     */
    private lateinit var mainScreen: ActivityController<MainActivity>

    /** The app started from the launcher with these cities (first = the located one), on its weather tab. */
    private fun weatherTab(vararg codes: Pair<String, String>): WeatherFragment {
        // codes[0] becomes the first city with type 1, and the rest become added cities; calling
        // this with no pairs throws.
        putFirstCity(city(codes[0].first, codes[0].second, type = 1))
        codes.drop(1).forEach { putCity(city(it.first, it.second)) }
        mainScreen = started.launchApp()
        val main = mainScreen.get()
        main.findViewById<View>(R.id.navigation_weather).performClick()
        waitFor { shownPage(main) is WeatherFragment }
        return shownPage(main) as WeatherFragment
    }

    /** The city page the weather tab shows, once it is the page of [code]. */
    private fun cityPage(weather: WeatherFragment, code: String): View {
        // Pages other than the current one are not resumed, so the single resumed child is the
        // shown page.
        waitFor { shownCityPage(weather)?.arguments?.getString(CityWeatherFragment.FRAGMENT_AD_CODE) == code }
        return shownCityPage(weather)!!.requireView()
    }

    private fun shownCityPage(weather: WeatherFragment) =
        weather.childFragmentManager.fragments.filterIsInstance<CityWeatherFragment>().singleOrNull { it.isResumed }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Keyed to the activity, so repeated calls return the one WeatherViewModel instance held for
     * that activity.
     */
    private fun viewModel(weather: WeatherFragment) = ViewModelProvider(weather.requireActivity())[WeatherViewModel::class.java]

    private fun state(weather: WeatherFragment) = viewModel(weather).state.value

    @Test
    fun onePagePerCityWithItsHourlyListAirQualityAndLifeIndex() {
        val weather = weatherTab("北京市" to "110000", "上海市" to "310000")
        val pager = weather.requireView().findViewById<ViewPager2>(R.id.vpager_one)
        val title = weather.requireView().findViewById<TextView>(R.id.tv_city)
        waitFor { pager.adapter?.itemCount == 2 }
        val beijing = cityPage(weather, "110000")
        waitFor { beijing.text(R.id.tv_wendu) == "0" }
        assertEquals("北京市", title.text.toString())
        assertEquals(listOf("晴", "4/-6 ℃", "58 良", "32%", "1028", "寒冷"),
            listOf(R.id.tv_tianqi, R.id.tv_datataday, R.id.tv_kongqi, R.id.tv_shidu1, R.id.tv_qiya1, R.id.tv_chuangyi).map { beijing.text(it) })
        val hours = beijing.findViewById<RecyclerView>(R.id.ry_24hol)
        // The adapter holds 24 hourly entries; only the first laid-out child is read.
        assertEquals(24, hours.adapter!!.itemCount)
        waitFor { hours.childCount > 0 }
        assertEquals("10:00 0℃", hours.getChildAt(0).let { it.text(R.id.tv_time_1) + " " + it.text(R.id.tv_tump_1) })

        // Setting currentItem changes the page without a gesture; the title must follow the
        // change.
        pager.currentItem = 1 // the user swipes to the next city
        val shanghai = cityPage(weather, "310000")
        waitFor { shanghai.text(R.id.tv_wendu) == "8" }
        assertEquals("上海市", title.text.toString())

        val app = shadowOf(RuntimeEnvironment.getApplication())
        shanghai.findViewById<View>(R.id.tv_kongqi).performClick()
        // The click's intent is read from the application's shadow and used to build the air
        // quality screen.
        val air = started.setup(AirQualityActivity::class.java, app.nextStartedActivity).get()
        assertEquals(listOf("优", "22", "52", "空气质量优，可正常户外活动。"),
            listOf(R.id.air_text, R.id.tx_pm2, R.id.tv_pm10, R.id.tv_air_suggest).map { air.window.decorView.text(it) })

        shanghai.findViewById<View>(R.id.cl_life_click).performClick()
        val life = started.setup(LifeListActivity::class.java, app.nextStartedActivity).get()
        assertEquals("天气较凉，建议穿外套加毛衣。", life.window.decorView.text(R.id.tv_discraption1))
    }

    /** No weather for the code (the stand-in answers 404): the page stays empty and nothing is cached. */
    @Test
    fun noWeatherForTheCodeLeavesThePageEmpty() {
        val weather = weatherTab("杭州市" to "330100")
        val page = cityPage(weather, "330100")
        waitFor { state(weather) == MainState.EMPTY }
        // The page shows an empty text, not a placeholder, and the hourly list has no adapter at
        // all.
        assertEquals("", page.text(R.id.tv_wendu))
        assertNull(page.findViewById<RecyclerView>(R.id.ry_24hol).adapter)
        // The cache key is WEATHER_DATA_STRING followed by the adcode; nothing may be stored under
        // it for 330100.
        assertNull(MMKV.mmkvWithID("MMKV_SAVE_NAME").decodeString("WEATHER_DATA_STRING330100"))
    }

    /** The server down: the page stays empty; when the user comes back with the server up, it loads. */
    @Test
    fun serverDownThenBackLoadsOnReturn() {
        // Stopped before launch, so every request in this test fails at first.
        server.stop()
        val weather: WeatherFragment
        try {
            weather = weatherTab("上海市" to "310000")
            val page = cityPage(weather, "310000")
            // its second try, 500 ms after onResume, has run and failed too
            val tries = listOf(shownCityPage(weather)!!.viewLifecycleOwner.lifecycleScope, viewModel(weather).viewModelScope)
            // Both scopes must have no running child jobs and the state must be EMPTY. That way no
            // pending try can still fill the page after the assertion.
            waitFor { tries.all { it.coroutineContext.job.children.none() } && state(weather) == MainState.EMPTY }
            assertEquals("", page.text(R.id.tv_wendu))
        } finally {
            // Restarted in finally, so the class's server runs again even if an assertion above
            // failed; stopServer later stops this new instance.
            server = standIn()
        }
        // Pausing and resuming the same screen repeats the user's return; only then is the page
        // expected to load 310000's 8.
        mainScreen.pause().resume()
        waitFor { cityPage(weather, "310000").text(R.id.tv_wendu) == "8" }
    }
}
