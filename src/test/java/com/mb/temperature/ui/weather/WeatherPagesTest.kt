/*
 * Robolectric tests of the weather screens. They cover a single city's page, the no-network
 * dialog, the city pager of WeatherFragment as the saved city list changes, and the city search of
 * CityAddActivity. Weather answers come from a LocalWeatherServer whose answer lambda is fixed
 * inside each test's use block. City lists are written with putFirstCity, putCity and
 * updateFocusCity before the fragment is hosted, and they are emptied after every test. Results
 * appear only after asynchronous loads, so the tests poll with waitFor instead of asserting at
 * once.
 */
package com.mb.temperature.ui.weather

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mb.temperature.LocalWeatherServer
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.bean.CityItem
import com.mb.temperature.ui.adapter.CityNameAdapter
import com.mb.temperature.ok
import com.mb.temperature.ui.activity.CityAddActivity
import com.mb.temperature.utils.getSaveCityList
import com.mb.temperature.utils.putCity
import com.mb.temperature.utils.putFirstCity
import com.mb.temperature.utils.updateFocusCity
import com.mb.temperature.view.NoNetDialog
import com.mb.temperature.waitFor
import com.mb.temperature.weatherJson
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class WeatherPagesTest {

    @get:Rule val started = Started()

    /**
     * Adds the fragment to the activity's content frame with commitNow, so its view exists when
     * this returns. The controller is returned so a test can later drive pause and resume on the
     * host.
     */
    private fun host(fragment: Fragment): ActivityController<FragmentActivity> {
        val controller = started.setup(FragmentActivity::class.java)
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        return controller
    }

    /**
     * Type defaults to 0. The pager test passes 1 only for the city it hands to putFirstCity.
     */
    private fun city(name: String, code: String, type: Int = 0) = CityItem().apply {
        cityName = name
        adCode = code
        this.type = type
    }

    /** The weather page of the city [code], hosted. */
    private fun cityPage(code: String) = CityWeatherFragment().apply {
        // The adcode travels in the arguments under FRAGMENT_AD_CODE, which shownCity reads back
        // to tell the pager's pages apart.
        arguments = Bundle().apply { putString(CityWeatherFragment.FRAGMENT_AD_CODE, code) }
    }.also { host(it) }

    /** The adcode of the city page the pager shows (the one resumed). */
    private fun shownCity(weather: WeatherFragment) =
        weather.childFragmentManager.fragments.filterIsInstance<CityWeatherFragment>()
            .singleOrNull { it.isResumed }?.arguments?.getString(CityWeatherFragment.FRAGMENT_AD_CODE)

    /** The saved city list outlives a test (CityManager keeps its store): leave it empty. */
    @After
    fun emptyCityList() = updateFocusCity(mutableListOf())

    @Test
    fun cityPageShowsTheIconOfItsSkyCode() {
        // Every request gets the same answer. The icon must become weather_7, the mipmap matching
        // the 7 given to weatherJson.
        LocalWeatherServer { ok(weatherJson(18, 7)) }.use {
            val page = cityPage("330100")
            val icon = page.requireView().findViewById<ImageView>(R.id.im_tianqi)
            // The drawable is set only once the load completes, so its resource id is read after
            // polling.
            waitFor { icon.drawable != null }
            assertEquals(R.mipmap.weather_7, shadowOf(icon.drawable).createdFromResId)
        }
    }

    @Test
    fun cityPageWithFewerThan24HoursShowsTheDaysRange() {
        LocalWeatherServer {
            // Two hourly entries are fewer than 24. The expected 18/15 ℃ pairs the current 18 with
            // the lower hourly 15, so the hourly 20 does not become the high.
            ok("""{"now":{"temperature":"18","sky_code":1},"hourly":[{"hour":2024070100,"temperature":"20"},{"hour":2024070101,"temperature":"15"}]}""")
        }.use {
            val page = cityPage("330100")
            val range = page.requireView().findViewById<TextView>(R.id.tv_datataday)
            waitFor { range.text.toString() == "18/15 ℃" }
        }
    }

    @Test
    fun noNetDialogIsFourFifthsOfTheScreenWide() {
        val activity = started.setup(FragmentActivity::class.java).get()
        val dialog = NoNetDialog(activity).apply { show() }
        // Gives pending work a turn before the window attributes are read.
        waitFor { true }
        // The expected width is the screen width times 0.8, truncated; for example, 480 px gives
        // 384.
        assertEquals((activity.resources.displayMetrics.widthPixels * 0.8).toInt(), dialog.window!!.attributes.width)
        dialog.dismiss()
    }

    @Test
    fun afterACityIsRemovedThePageShowsTheCityItsTitleNames() {
        LocalWeatherServer { ok(weatherJson(18, 1)) }.use {
            // Cleared first so that the three cities below make up the whole list.
            updateFocusCity(mutableListOf())
            // The first city is held apart from the saved list and leads the pager. That gives
            // indexes 0, 1 and 2 for 北京市, 上海市 and 杭州市.
            putFirstCity(city("北京市", "110000", type = 1))
            putCity(city("上海市", "310000"))
            putCity(city("杭州市", "330100"))
            val weather = WeatherFragment()
            val controller = host(weather)
            val pager = weather.requireView().findViewById<ViewPager2>(R.id.vpager_one)
            val title = weather.requireView().findViewById<TextView>(R.id.tv_city)
            // Three pages: the first city plus the two added ones.
            waitFor { pager.adapter?.itemCount == 3 }
            pager.setCurrentItem(1, false)
            waitFor { shownCity(weather) == "310000" }
            pager.setCurrentItem(2, false)
            waitFor { shownCity(weather) == "330100" }

            // back from the city manager without a change: the title and the mark follow the page shown
            val mark = weather.requireView().findViewById<View>(R.id.im_position)
            // A pause and resume plays the return from the city manager. With the list unchanged,
            // the pager must stay on 杭州市 and the position mark stays hidden.
            controller.pause().resume()
            waitFor { shownCity(weather) == "330100" }
            assertEquals("杭州市" to View.GONE, title.text.toString() to mark.visibility)

            // the city manager removes 上海市, then the user comes back
            updateFocusCity(getSaveCityList().filter { it.adCode != "310000" }.toMutableList())
            // After 上海市 is removed, resuming rebuilds the pager with two pages. 杭州市 moves from
            // index 2 to 1, and the title must follow the city rather than the old index.
            controller.pause().resume()
            waitFor { pager.adapter?.itemCount == 2 && shownCity(weather) == "330100" }
            assertEquals(1, pager.currentItem)
            assertEquals("杭州市", title.text.toString())
        }
    }

    @Test
    fun citySearchFindsTheImportedCities() {
        // Weather requests fail with 404. This test only waits for WeatherFragment to finish
        // importing cities, which it marks with has_insert2 in the MMKV_SAVE_NAME store.
        LocalWeatherServer { 404 to "{}" }.use {
            val controller = host(WeatherFragment())
            val store = MMKV.mmkvWithID("MMKV_SAVE_NAME", MMKV.MULTI_PROCESS_MODE)
            // The import can be slow, so the wait is raised to 20 seconds.
            waitFor(20_000) { store.getBoolean("has_insert2", false) }
            // The weather host is torn down before the search screen is opened.
            controller.pause().stop().destroy()
        }
        val add = started.setup(CityAddActivity::class.java).get()
        val hot = add.findViewById<RecyclerView>(R.id.recycleView2).adapter!!
        // Before any search text, the hot list shows 17 cities.
        assertEquals(17, hot.itemCount)

        add.findViewById<EditText>(R.id.editTextTextPersonName).setText("杭州")
        val found = add.findViewById<RecyclerView>(R.id.recycleView123).adapter!!
        // The result list fills asynchronously after the text change.
        waitFor { found.itemCount > 0 }
        val rows = (0 until found.itemCount).map { (found as CityNameAdapter).getItem(it)!! }
        // Every result row must contain 杭州 in its city and carry a non-empty area and area adcode.
        assertTrue(rows.all { it.city.contains("杭州") && it.area.isNotEmpty() && it.area_adcode.isNotEmpty() })
    }
}
