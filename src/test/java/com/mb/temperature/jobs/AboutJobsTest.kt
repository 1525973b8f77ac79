/*
 * Drives the about screen the way a user reaches it: from MainActivity's temperature tab through
 * im_about2 to MyActivity, then through its first row to AboutActivity. Each step gets its
 * activity from the one before it through opened, so the clicks must happen in this order. It then
 * checks the copied mail address and its toast, the URL each web page loads, the feedback screen,
 * and the toast after the update check. One server, started once for the class, answers every
 * request.
 */
package com.mb.temperature.jobs

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dordezo.upgrade.service.DownloadService
import com.dordezo.upgrade.ui.UpgradeDialogStyle0
import com.dordezo.upgrade.ui.UpgradeDialogStyle1
import com.mb.temperature.MainActivity
import com.mb.temperature.R
import com.mb.temperature.Started
import com.mb.temperature.ui.activity.AboutActivity
import com.mb.temperature.ui.activity.MyActivity
import com.mb.temperature.ui.temperature.TemperatureFragment
import com.mb.temperature.waitFor
import com.quadato.feedback.ui.activity.ModelFeedbackActivity
import com.th.supplement.widget.SystemWebActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class AboutJobsTest {
    @get:Rule val started = Started()

    companion object {
        // Shared by every test of the class: set before the first test and stopped after the last,
        // so the lateinit is assigned before any use.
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

    @Test
    fun aboutScreenCopiesTheMailOpensItsPagesAndChecksForUpdate() {
        // These static flags outlive a single test in the same process, so they are cleared before
        // the screens start.
        UpgradeDialogStyle0.isShow = false
        UpgradeDialogStyle1.isShow = false
        DownloadService.isRunning = false
        // from the main screen's first tab to "my" and its one row, "about us"
        val main = started.setup(MainActivity::class.java).get()
        main.supportFragmentManager.fragments.filterIsInstance<TemperatureFragment>().single()
            .requireView().findViewById<View>(R.id.im_about2).performClick()
        val my = started.opened<MyActivity>(main).get()
        Rows.row(my.findViewById<RecyclerView>(R.id.myAdapter), 0).performClick()
        val about = started.opened<AboutActivity>(my).get()

        about.findViewById<View>(R.id.tvEmail).performClick()
        val clipboard = about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item must hold exactly the feedback address string; primaryClip!! fails
        // the test if nothing was copied.
        assertEquals(about.getString(R.string.str_feedback_email), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(about.getString(R.string.copy_to_clicpboad), ShadowToast.getTextOfLatestToast())

        // the agreement and the privacy policy: each page's address loaded in the web screen
        for ((id, url) in listOf(
            R.id.tv_user to "http://docs.example/useragreement/terms.html",
            R.id.tv_yinsi to "http://docs.example/com.mb.temperature.html"
        )) {
            about.findViewById<View>(id).performClick()
            // Reads the intents started from about in order until it reaches a SystemWebActivity,
            // so each pass of the loop gets the page its own click opened.
            val web = started.opened<SystemWebActivity>(about).get()
            // The WebView is taken as the first child of the activity's content root;
            // lastLoadedUrl is the last URL it was asked to load.
            val page = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            assertEquals(url, shadowOf(page).lastLoadedUrl)
        }

        about.findViewById<View>(R.id.li_city_list2).performClick()
        assertFalse(started.opened<ModelFeedbackActivity>(about).get().isFinishing)

        // the stand-in offers no newer version
        about.findViewById<View>(R.id.li_city_list3).performClick()
        // The result of the check arrives asynchronously, so the test waits for the success toast
        // instead of asserting at once.
        waitFor { ShadowToast.getTextOfLatestToast() == about.getString(R.string.check_update_success) }
    }
}
