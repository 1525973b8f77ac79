/*
 * Tests base classes of the app's scaffold: the click callbacks of an adapter, EventBus
 * registration by activities and fragments, and the launch extension's handling of thrown errors.
 * Each test builds its activity through the Started rule and attaches or lays out its views by
 * hand.
 */
package top.lormeren.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.app.App
import com.mb.temperature.bean.CityItem
import com.mb.temperature.ui.adapter.FocusCityAdapter
import com.mb.temperature.ui.humidity.HumidityFragment
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.lormeren.base.view.activity.SimpleActivity
import top.lormeren.base.view.fragment.SimpleFragment
import top.lormeren.extension.launch
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Asks for EventBus but has no @Subscribe method, as FocusCityActivity. */
class NoSubscriberActivity : SimpleActivity() {
    override fun useEventBus(): Boolean = true
}

@RunWith(RobolectricTestRunner::class)
class ScaffoldBaseTest {
    @get:Rule val started = Started()


    @Test
    fun adapterSendsItemAndChildClicksWithPositionAndData() {
        val activity = started.setup(FragmentActivity::class.java).get()
        val cities = listOf("110000", "310000").map { code ->
            CityItem().apply { cityName = code; adCode = code; setCheck(true) }
        }
        val adapter = FocusCityAdapter(cities)
        val clicks = ArrayList<String>()
        // The listener gets the clicked view, the position and the item; the test logs whether the
        // view was the delete icon.
        adapter.setOnItemClickListener {
            onClick { view, position, data, _ -> clicks += "${view.id == R.id.img_del} $position ${data?.adCode}" }
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The list is measured and laid out by hand so that RecyclerView binds its rows before one
        // is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        row.findViewById<View>(R.id.img_del).performClick()
        // A click on the row and one on its delete icon both report position 1 and the second
        // city.
        assertEquals(listOf("false 1 310000", "true 1 310000"), clicks)
        // Position 2 is past the two items and is expected to give null rather than throw.
        assertNull(adapter.getItem(2))

        adapter.resetData(null)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun eventBusReachesFragmentsByDefaultAndSkipsClassesWithoutSubscribers() {
        val controller = started.setup(FragmentActivity::class.java)
        val fragment = HumidityFragment()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()

        // The fragment is expected to read the humidity from the CITY_NOW JSON when it gets the
        // GET_WEATHER event.
        App.mmkv.encode("CITY_NOW", """{"humidity":"65%"}""")
        EventBus.getDefault().post("GET_WEATHER")
        assertEquals("65%", fragment.requireView().findViewById<TextView>(R.id.tv_shidu).text.toString())

        // Destroying the activity is expected to unregister its fragment as well.
        controller.destroy()
        assertFalse(EventBus.getDefault().isRegistered(fragment))

        // Registering a class without @Subscribe methods would throw.
        started.setup(NoSubscriberActivity::class.java).destroy()
    }

    @Test
    fun launchHandsThrownErrorsToItsCallbackAndSurvivesWithoutOne() {
        val activity = started.setup(NoSubscriberActivity::class.java).get()
        val fragment = SimpleFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "plain").commitNow()
        val errors = Collections.synchronizedList(ArrayList<String?>())
        val done = CountDownLatch(2)

        // Each callback counts the latch down, so the wait below ends once the activity and
        // fragment errors have both been handed on.
        activity.launch(Dispatchers.IO, { throw IllegalStateException("activity") },
            { _, error -> errors += error.message; done.countDown() })
        fragment.launch(Dispatchers.IO, { throw IllegalStateException("fragment") },
            { errors += it.message; done.countDown() })
        // With no callback, the thrown error must not fail the test; only the two messages with
        // callbacks are expected.
        activity.launch { throw IllegalStateException("no callback") }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(setOf("activity", "fragment"), errors.toSet())
    }
}
