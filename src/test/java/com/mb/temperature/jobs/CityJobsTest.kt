/*
 * Tests the city manager and the city-add screen reached from the weather tab. It also holds two
 * helpers the other job tests share: opened, which turns an intent an activity started into a
 * running activity, and Rows.row, which waits for a RecyclerView row to be laid out. Cities are
 * stored through putFirstCity and putCity before the tab is hosted. The manager then edits that
 * list, and the tests check both the rows shown and getSaveCityList. After each test, the stored
 * list and FocusCityActivity's static position are reset.
 */
package com.mb.temperature.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.bean.CityItem
import com.mb.temperature.data.CityBean2
import com.mb.temperature.ui.activity.CityAddActivity
import com.mb.temperature.ui.activity.FocusCityActivity
import com.mb.temperature.ui.adapter.CityNameAdapter
import com.mb.temperature.ui.adapter.CityNameAdapter2
import com.mb.temperature.ui.weather.WeatherFragment
import com.mb.temperature.utils.getSaveCityList
import com.mb.temperature.utils.putCity
import com.mb.temperature.utils.putFirstCity
import com.mb.temperature.utils.updateFocusCity
import com.mb.temperature.waitFor
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/** The activity [from] started last of class [A], created and shown as Android would. */
internal inline fun <reified A : Activity> Started.opened(from: Activity): ActivityController<A> {
    val shadow = shadowOf(from)
    // Consumes the started intents of from one by one and skips those for other classes, so a
    // skipped intent is gone for later calls. It fails with an AssertionError once none are left.
    while (true) {
        val intent = shadow.nextStartedActivity ?: throw AssertionError("${A::class.java.simpleName} not started")
        // Matched by class name, so an intent without a component is skipped.
        if (intent.component?.className == A::class.java.name) return setup(A::class.java, intent)
    }
}

/** Helpers of the job tests (city manager, city add, about screens, app dialogs). */
internal object Rows {

    /** The row view of [list] at [position], once laid out. */
    fun row(list: RecyclerView, position: Int): View {
        // The view holder may not exist until layout runs, so the lookup is repeated through
        // waitFor before the !! below.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

@RunWith(RobolectricTestRunner::class)
class CityJobsTest {
    @get:Rule val started = Started()

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIn()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * In these tests the first city stored gets type 1, and added cities keep the default 0.
     */
    private fun city(name: String, code: String, type: Int = 0) = CityItem().apply {
        cityName = name
        adCode = code
        this.type = type
    }

    /** The weather tab, hosted as MainActivity hosts it. */
    private fun weatherTab(): Pair<ActivityController<FragmentActivity>, WeatherFragment> {
        // A bare FragmentActivity hosts WeatherFragment in android.R.id.content. commitNow adds
        // the fragment synchronously, so its view exists when this returns.
        val host = started.setup(FragmentActivity::class.java)
        val weather = WeatherFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, weather).commitNow()
        return host to weather
    }

    /** The city names the manager's rows show. */
    private fun cities(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { Rows.row(list, it).findViewById<TextView>(R.id.cityName).text.toString() }

    @After
    fun clean() {
        // currenposition is static; without this reset it would carry into the next test.
        updateFocusCity(mutableListOf())
        FocusCityActivity.currenposition = 0
    }

    @Test
    fun cityManagerDeletesInEditModeAndSelectsTheWeatherPage() {
        putFirstCity(city("北京市", "110000", type = 1))
        putCity(city("上海市", "310000"))
        putCity(city("深圳市", "440300"))
        val (host, weather) = weatherTab()
        val pager = weather.requireView().findViewById<ViewPager2>(R.id.vpager_one)
        val title = weather.requireView().findViewById<TextView>(R.id.tv_city)
        // Three stored cities give three pager pages once the tab has loaded them.
        waitFor { pager.adapter?.itemCount == 3 }

        title.performClick()
        // Paused as it would be while the manager covers it; the resume at the end is what applies
        // the selection.
        host.pause()
        val managing = started.opened<FocusCityActivity>(host.get())
        val manager = managing.get()
        val list = manager.findViewById<RecyclerView>(R.id.rv_focus_city1)
        val fab = manager.findViewById<View>(R.id.floatingActionButton)
        assertEquals(listOf("北京市", "上海市", "深圳市"), cities(list))

        // edit: delete icons on the added cities only, no add button; delete 上海市
        manager.findViewById<View>(R.id.im_mack).performClick()
        waitFor { Rows.row(list, 1).findViewById<View>(R.id.img_del).visibility == View.VISIBLE }
        // The first city's row has no delete view at all, not merely a hidden one.
        assertNull(Rows.row(list, 0).findViewById<View>(R.id.img_del))
        assertEquals(View.GONE, fab.visibility)
        Rows.row(list, 1).findViewById<View>(R.id.img_del).performClick()
        assertEquals(listOf("北京市", "深圳市"), cities(list))
        // The saved list leaves out the first city, so after 上海市 is deleted only 440300 remains.
        assertEquals(listOf("440300"), getSaveCityList().map { it.adCode })
        manager.findViewById<View>(R.id.im_ok).performClick()
        waitFor { Rows.row(list, 1).findViewById<View>(R.id.img_del).visibility == View.GONE }
        assertEquals(View.VISIBLE, fab.visibility)
        // leaving the screen in edit mode and coming back ends edit mode, the add button with it
        manager.findViewById<View>(R.id.im_mack).performClick()
        // Pausing and resuming while in edit mode must bring the add button back, which shows that
        // edit mode has ended.
        managing.pause().resume()
        assertEquals(View.VISIBLE, fab.visibility)

        // select 深圳市 (its row highlighted) and go back: the weather pager shows its page
        Rows.row(list, 1).findViewById<View>(R.id.li_city_list).performClick()
        // The selected row is recognised by the drawable resource its background was created from.
        waitFor { shadowOf(Rows.row(list, 1).findViewById<View>(R.id.li_city_list).background).createdFromResId == R.drawable.item_city_weather_press }
        manager.findViewById<View>(R.id.im_back).performClick()
        assertTrue(manager.isFinishing)
        host.resume()
        // Once resumed, the tab shows 2 pages, because 上海市 was deleted, and the second page, 深圳市,
        // is current.
        waitFor { pager.adapter?.itemCount == 2 && pager.currentItem == 1 && title.text.toString() == "深圳市" }
    }

    @Test
    fun cityIsAddedFromTheHotListAndBySearch() {
        putFirstCity(city("北京市", "110000", type = 1))
        val (host, weather) = weatherTab()
        // the weather tab imports the city table from the asset once
        val store = MMKV.mmkvWithID("MMKV_SAVE_NAME", MMKV.MULTI_PROCESS_MODE)
        // Search results come from the imported table, so the import flag is awaited first, with a
        // longer 20 s limit.
        waitFor(20_000) { store.getBoolean("has_insert2", false) }
        weather.requireView().findViewById<View>(R.id.im_add).performClick()
        val manager = started.opened<FocusCityActivity>(host.get())
        val list = manager.get().findViewById<RecyclerView>(R.id.rv_focus_city1)

        // Each add goes from the manager to the add screen and back. The manager is paused while
        // the add screen is open and resumed after the pick has finished that screen.
        fun addCity(pick: (CityAddActivity) -> Unit) {
            manager.get().findViewById<View>(R.id.floatingActionButton).performClick()
            manager.pause()
            val add = started.opened<CityAddActivity>(manager.get()).get()
            pick(add)
            assertTrue(add.isFinishing)
            manager.resume()
        }

        // hot list: tap 上海市
        addCity { add ->
            val hot = add.findViewById<RecyclerView>(R.id.recycleView2)
            // Position 1 of the hot list must be 上海市, and that same position is tapped.
            assertEquals("上海市", (hot.adapter as CityNameAdapter2).getItem(1)!!.area)
            Rows.row(hot, 1).performClick()
        }
        assertEquals(listOf("北京市", "上海市"), cities(list))

        // search: text shows Room's matches instead of the hot panel; empty text shows the panel again
        var found: CityBean2? = null
        addCity { add ->
            val text = add.findViewById<EditText>(R.id.editTextTextPersonName)
            val panel = add.findViewById<View>(R.id.linear)
            val results = add.findViewById<RecyclerView>(R.id.recycleView123)
            fun search(city: String): List<CityBean2> {
                // Only the first two characters are typed. The wait then requires every row to
                // belong to the expected city, so rows from an earlier search have been replaced.
                text.setText(city.take(2))
                val adapter = results.adapter as CityNameAdapter
                waitFor { adapter.itemCount > 0 && adapter.getBaseList().all { it.city == city } }
                assertTrue(panel.visibility != View.VISIBLE && results.visibility == View.VISIBLE)
                return adapter.getBaseList().toList()
            }
            search("深圳市")
            text.setText("")
            assertTrue(panel.visibility == View.VISIBLE && results.visibility != View.VISIBLE)
            assertFalse(add.isFinishing)
            val rows = search("杭州市")
            // rows[1] needs at least two matches for 杭州市; its area and area_adcode are what the
            // manager and the saved list must then show.
            found = rows[1]
            Rows.row(results, 1).performClick()
        }
        assertEquals(listOf("北京市", "上海市", found!!.area), cities(list))
        // The saved list again leaves out the first city, so it holds 上海市's code and the code of
        // the row that was picked.
        assertEquals(listOf("310000", found!!.area_adcode), getSaveCityList().map { it.adCode })
    }
}
