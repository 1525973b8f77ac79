/*
 * Tests MainActivity's bottom tabs and how a location result, or its refusal, decides which city's
 * values the gauges show. It also defines helpers the other job tests use: standIn starts the
 * server over a data folder, launchApp goes through LauncherActivity's consent dialog to
 * MainActivity, refuseLocation answers the pending permission request, and shownPage, city and
 * text read the current page. AMapLocationUtils holds one live location value for the whole app,
 * so every test ends by posting a failure there.
 */
package com.mb.temperature.jobs

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.amap.api.location.AMapLocation
import com.mb.temperature.LauncherActivity
import com.mb.temperature.MainActivity
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.app.App
import com.mb.temperature.bean.CityItem
import com.mb.temperature.ui.airpress.AirpressureFragment
import com.mb.temperature.ui.humidity.HumidityFragment
import com.mb.temperature.ui.temperature.TemperatureFragment
import com.mb.temperature.ui.weather.WeatherFragment
import com.mb.temperature.utils.getFirstCity
import com.mb.temperature.utils.putFirstCity
import com.mb.temperature.view.DashboardView1
import com.mb.temperature.waitFor
import com.quadato.amap.AMapLocationUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File
import java.nio.file.Files

/** The servers' stand-in answering from [data] (the example folder: 110000, 310000, 440300 have weather),
 *  keeping what was posted in [received]. */
fun standIn(
    data: File = File("stubs/data/example"),
    received: File = Files.createTempDirectory("received").toFile()
) = StandInServer(data, received).apply { start() }

/** Started as a user starts the app: the launcher, consent agreed, then the MainActivity it starts. */
fun Started.launchApp(grantLocation: Boolean = false): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // Granted before setup, so MainActivity finds the permissions already held.
    if (grantLocation) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    setup(LauncherActivity::class.java)
    // Agreeing in the consent dialog makes the launcher start MainActivity. The looper is idled so
    // that start is recorded before nextStartedActivity is read.
    ShadowDialog.getLatestDialog().findViewById<View>(com.prirara.permission.R.id.agree).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // MainActivity is built from the intent the launcher actually sent.
    return setup(MainActivity::class.java, shadowOf(app).nextStartedActivity)
}

/** The user denies the location request MainActivity made. */
fun refuseLocation(main: MainActivity) {
    // The request code and permissions MainActivity asked for are sent back, each one marked as
    // denied.
    val asked = shadowOf(main).lastRequestedPermission
    main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
}

/** The page of the bottom tabs that is shown (only the current page is resumed). */
fun shownPage(main: MainActivity): Fragment? = main.supportFragmentManager.fragments
    .singleOrNull { it.isResumed && it.view?.parent == main.findViewById<ViewPager>(R.id.vp_content) }

fun city(name: String, code: String, type: Int = 0) = CityItem().apply { cityName = name; adCode = code; this.type = type }

fun text(page: Fragment?, id: Int) = page?.view?.findViewById<TextView>(id)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = standIn() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @get:Rule val started = Started()

    private fun launch(grant: Boolean = false) = started.launchApp(grant).get()

    private fun tab(main: MainActivity, id: Int): Fragment? {
        main.findViewById<View>(id).performClick()
        // The click only starts the page change; the page is returned once its view is shown.
        waitFor { shownPage(main)?.view?.isShown == true }
        return shownPage(main)
    }

    @After
    fun close() {
        // the location answer outlives the test (AMapLocationUtils is one for the app): leave a failure
        (AMapLocationUtils.getInstance().liveData as MutableLiveData<AMapLocation>).value = AMapLocation("").apply { errorCode = 12 }
    }

    @Test
    fun eachBottomTabShowsItsPage() {
        val main = launch()
        assertTrue(shownPage(main) is TemperatureFragment)
        val tabs = listOf(R.id.navigation_humidity to HumidityFragment::class.java,
            R.id.navigation_airpressure to AirpressureFragment::class.java,
            R.id.navigation_weather to WeatherFragment::class.java,
            R.id.navigation_temperature to TemperatureFragment::class.java)
        for ((id, page) in tabs) {
            assertEquals(page, tab(main, id)?.javaClass)
            // The bottom bar's selected item must follow each click.
            assertEquals(id, main.findViewById<com.google.android.material.navigation.NavigationBarView>(R.id.bottomView).selectedItemId)
        }
    }

    /** Permission refused: reposition() fetches the weather of the stored first city, and the gauges show it. */
    @Test
    fun refusedLocationShowsTheStoredCitysValuesOnTheGauges() {
        // what an earlier fix left: the first city and the current adcode
        putFirstCity(city("上海市", "310000", type = 1))
        // The first city and the current adcode both point at 310000, whose example data gives the
        // values asserted below.
        App.mmkv.encode("CURRENT_AD_CODE", "310000")
        val main = launch()
        val suggest = main.findViewById<View>(R.id.position_message)
        // position_message is visible while the permission answer is pending and hidden after the
        // refusal.
        assertEquals(View.VISIBLE, suggest.visibility)
        refuseLocation(main)
        assertEquals(View.GONE, suggest.visibility)

        val thermometer = shownPage(main)
        // The weather arrives asynchronously, so the test waits for the Celsius text before
        // checking the rest at once.
        waitFor { text(thermometer, R.id.tv_sheshidu) == "8 ℃" }
        assertEquals("体感温度：6 ℃", text(thermometer, R.id.tv_tigan))
        assertEquals("46 ℉", text(thermometer, R.id.tv_huashidu))
        assertEquals("68%", text(tab(main, R.id.navigation_humidity), R.id.tv_shidu))
        val pressure = tab(main, R.id.navigation_airpressure)!!
        assertEquals("1021", text(pressure, R.id.tv_qiya))
        // The pressure gauge must hold the same 1021 as a number, not only as text.
        assertEquals(1021, pressure.requireView().findViewById<DashboardView1>(R.id.dashboard_view_1).realTimeValue)
    }

    /** Permission granted: the AMap SDK fails here (nothing stored), then a fix makes its city the current one. */
    @Test
    fun locationFixMakesItsCityCurrent() {
        val answer = AMapLocationUtils.getInstance().liveData as MutableLiveData<AMapLocation>
        // A known value is set before launch, so the wait below detects the SDK's own answer by
        // reference rather than by content.
        val before = AMapLocation("").apply { errorCode = 12 }.also { answer.value = it }
        val main = launch(grant = true)
        assertEquals(View.GONE, main.findViewById<View>(R.id.position_message).visibility)
        waitFor(30_000) { answer.value !== before } // the SDK answers in about 15 s
        assertTrue(answer.value!!.errorCode != AMapLocation.LOCATION_SUCCESS)
        // A failed location stores no first city.
        assertNull(getFirstCity())

        // A successful result for 440300 is posted directly. The app must then show its 19 ℃ and
        // store it as both the current adcode and the first city.
        answer.value = AMapLocation("").apply { errorCode = AMapLocation.LOCATION_SUCCESS; district = "深圳市"; adCode = "440300" }
        waitFor { text(shownPage(main), R.id.tv_sheshidu) == "19 ℃" }
        assertEquals("440300", App.mmkv.decodeString("CURRENT_AD_CODE"))
        assertEquals("深圳市" to "440300", getFirstCity()!!.let { it.cityName to it.adCode })
    }
}
