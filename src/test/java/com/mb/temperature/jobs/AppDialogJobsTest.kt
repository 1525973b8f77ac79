/*
 * Covers three dialog behaviours: the update dialog MainActivity shows only for a higher
 * versionCode, the NoNetDialog the city page shows while offline, and the double back press that
 * leaves the main screen. The companion copies the example data into a temp folder so tests can
 * rewrite latest.json, and the server records each request under received. startWithOffer counts
 * those records to know when the new activity's check has reached the server. After each test, the
 * static upgrade flags are reset.
 */
package com.mb.temperature.jobs

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dordezo.upgrade.service.DownloadService
import com.dordezo.upgrade.ui.UpgradeDialogStyle0
import com.dordezo.upgrade.ui.UpgradeDialogStyle1
import com.mb.temperature.MainActivity
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.ui.weather.CityWeatherFragment
import com.mb.temperature.upgradeCalls
import com.mb.temperature.view.NoNetDialog
import com.mb.temperature.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import top.lormeren.utils.AppUtils
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AppDialogJobsTest {
    @get:Rule val started = Started()

    companion object {
        // Writable copy of the example data; latest is the file under it that startWithOffer
        // rewrites before each launch.
        private val data = Files.createTempDirectory("stand-in-data").toFile()
        private val latest = File(data, "appmanage/app/version/v1/latest.json")
        private val received = Files.createTempDirectory("received").toFile()
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            File("stubs/data/example").copyRecursively(data, overwrite = true)
            server = standIn(data, received)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            data.deleteRecursively()
            received.deleteRecursively()
        }
    }

    @After
    fun clean() {
        UpgradeDialogStyle0.isShow = false
        UpgradeDialogStyle1.isShow = false
        DownloadService.isRunning = false
    }

    /** MainActivity started while the server offers [versionCode], once its update check has reached the server. */
    private fun startWithOffer(versionCode: Long): MainActivity {
        // The offer is written before MainActivity starts, so its first check reads it;
        // versionCode is the only field the tests vary.
        latest.writeText(
            """{"status":200,"data":{"versionCode":$versionCode,"versionName":"9.9.9","url":"http://update.vendor.example/apk/app.apk",
               "size":"1KB","md5":"0","desc":"fixes","title":"新版本","ui":1,"type":"INSIDE"}}"""
        )
        val checks = File(received, "appmanage/app/version/v1/latest")
        // Counts the checks already recorded, or 0 when the folder does not exist yet. Waiting for
        // a larger count ensures that this activity's request was seen, not an earlier one's.
        val asked = checks.list()?.size ?: 0
        val main = started.setup(MainActivity::class.java).get()
        waitFor { (checks.list()?.size ?: 0) > asked }
        return main
    }

    /**
     * Looks the update dialog up by its fragment tag; returns null when no such fragment was
     * added.
     */
    private fun updateDialog(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment?

    @Test
    fun updateDialogAtStartOnlyWhenTheServerOffersANewerVersion() {
        val installed = AppUtils.getVersionCode(RuntimeEnvironment.getApplication())
        val current = startWithOffer(installed)
        // Reaching the server does not yet prove there is no dialog, so the test also waits until
        // the upgrade client has no running calls before asserting null.
        waitFor { upgradeCalls.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle() // the answer, handed to the main thread
        assertNull(updateDialog(current))
        // For example, an installed code of 5 gives an offer of 5 first (no dialog) and then 6
        // (dialog shown).
        val newer = startWithOffer(installed + 1)
        waitFor { updateDialog(newer)?.dialog?.isShowing == true }
    }

    @Test
    fun noNetworkDialogOnTheCityPageWithItsTwoButtons() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Sets the active wifi network the shadow reports: CONNECTED or DISCONNECTED, with its
        // connected flag matching.
        fun online(on: Boolean) = shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on
            )
        )
        // Set offline before the page is added, so the page's first check already finds no
        // network.
        online(false)
        val host = started.setup(FragmentActivity::class.java)
        val page = CityWeatherFragment().apply {
            arguments = Bundle().apply { putString(CityWeatherFragment.FRAGMENT_AD_CODE, "110000") }
        }
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The cast fails the test if the latest dialog is not a NoNetDialog.
        val dialog = ShadowDialog.getLatestDialog() as NoNetDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertFalse(dialog.isShowing)

        // back on the page, still offline: the same dialog again; "settings" opens the system settings
        host.pause().resume()
        waitFor { dialog.isShowing }
        // Resuming shows the same dialog instance again rather than a new one.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        dialog.findViewById<View>(R.id.tv_setting).performClick()
        assertFalse(dialog.isShowing)
        // The settings button must start an activity with ACTION_SETTINGS from the host.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(host.get()).nextStartedActivity.action)

        // online again: the dialog closes
        host.pause().resume()
        // Because the network is still off, the dialog shows again after this resume. Only then is
        // the network switched on, so the next resume is the one that closes it.
        waitFor { dialog.isShowing }
        online(true)
        host.pause().resume()
        waitFor { !dialog.isShowing }
    }

    @Test
    fun secondBackWithinTwoSecondsLeavesTheMainScreen() {
        val main = started.setup(MainActivity::class.java).get()
        val tip = main.getString(R.string.MAIN_TV_PROMPT) + main.getString(R.string.app_name)
        // Each back() dispatches a single ACTION_DOWN of the back key.
        fun back() = main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val toasts = ShadowToast.shownToastCount()
        back()
        assertEquals(tip, ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // more than 2 s later: only the tip again
        main.exitTime -= 2_001
        back()
        // Two toasts since the start: one for each press outside the window.
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
        // This third press follows the second at once, inside the window, so the activity
        // finishes.
        back()
        assertTrue(main.isFinishing)
    }
}
