/*
 * Drives UpgradeManager against a local HttpServer that answers the update check, the server
 * notice and the APK download. The helper check sets the next update answer, runs checkNewApp and
 * waits until a callback names the outcome. The helper download then clicks the dialog's upgrade
 * button, with DownloadService bound in-process, and waits until the service stops. Tests read the
 * dialog fragment by tag, the started activities, the saved file, the latest toast and MMKV.
 */
package com.dordezo.upgrade

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.dordezo.upgrade.callback.IServerCallBack
import com.dordezo.upgrade.data.UpgradeChannel
import com.dordezo.upgrade.data.UpgradeInfo
import com.dordezo.upgrade.service.DownloadService
import com.dordezo.upgrade.ui.ServerDialogStyle0
import com.dordezo.upgrade.ui.UpgradeDialogStyle0
import com.dordezo.upgrade.ui.UpgradeDialogStyle1
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import com.mb.temperature.Started
import com.mb.temperature.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class UpgradeManagerTest {
    /**
     * A fake APK of 20 000 bytes cycling through 0 to 250. Its lower-case hex MD5 is the hash sent
     * in the JSON unless a test passes another.
     */
    private val apk = ByteArray(20_000) { (it % 251).toByte() }
    private val apkMd5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
    /**
     * Mutable so that each check can choose the status code and body of /up before the request
     * arrives on a server thread.
     */
    private var upgradeAnswer = 200 to ""
    private var noticeAnswer = ""
    /**
     * Port 0 lets the system pick a free port, which is read back into base.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/up") { it.reply(upgradeAnswer.first, upgradeAnswer.second.toByteArray(), "application/json") }
        createContext("/notice") { it.reply(200, noticeAnswer.toByteArray(), "application/json") }
        createContext("/app.apk") { it.reply(200, apk, "application/vnd.android.package-archive") }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private lateinit var activity: AppCompatActivity

    @get:Rule val started = Started()

    private fun com.sun.net.httpserver.HttpExchange.reply(code: Int, body: ByteArray, type: String) {
        // The request body is drained before the reply is sent.
        requestBody.readBytes()
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(code, body.size.toLong())
        responseBody.use { it.write(body) }
    }

    @Before
    fun setUp() {
        // These static flags outlive a single test in the same process, so each test starts with
        // them false.
        UpgradeDialogStyle0.isShow = false
        DownloadService.isRunning = false
        // FileProvider keeps the first test's cache folder as its root for the rest of the run
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Built through the Started rule, so the activity is paused, stopped and destroyed after
        // the test.
        activity = started.setup(AppCompatActivity::class.java).get()
    }

    /**
     * The server is created per test instance, so each test stops its own.
     */
    @After
    fun tearDown() = server.stop(0)

    private fun manager() = UpgradeManager.Builder().setActivity(activity)
        .setUpgradeInfoUrl("$base/up").setServerDialogUrl("$base/notice").build()

    /**
     * In the tests below, a versionCode of 0 yields "none" and 999_999 yields "new". ui selects
     * the dialog style (1 or 0), and md5 defaults to the APK's real hash.
     */
    private fun upgradeJson(versionCode: Int, ui: Int, md5: String = apkMd5, forced: Boolean = false) =
        """{"status":200,"data":{"versionCode":$versionCode,"versionName":"9.9.9","url":"$base/app.apk",
           "size":"20KB","md5":"$md5","desc":"fixes","title":"新版本","ui":$ui,"type":"INSIDE","forced":$forced}}"""

    /** Runs one check and returns what reached the callback ("new", "none" or "error"). */
    private fun check(answer: Pair<Int, String>): String {
        upgradeAnswer = answer
        var result = ""
        manager().checkNewApp(object : IServerCallBack {
            override fun hasNew(upgradeManager: UpgradeManager, type: IServerCallBack.Type) {
                super.hasNew(upgradeManager, type)
                result = "new"
            }
            override fun noNewVersion() { result = "none" }
            override fun onError(error: Throwable) { result = "error" }
        })
        // The callback may arrive on another thread, so the main looper keeps running until result
        // is set.
        waitFor { result.isNotEmpty() }
        return result
    }

    /**
     * Both upgrade dialog styles are found under the tag "dialog"; the result is null when none is
     * added.
     */
    private fun shownDialog() = activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment?

    @Test
    fun updateCheckShowsTheDialogOfItsStyleOnlyForANewerVersion() {
        // Neither a "none" answer nor a 500 error may leave a dialog behind.
        assertEquals("none", check(200 to upgradeJson(0, 1)))
        assertNull(shownDialog())
        assertEquals("error", check(500 to """{"status":500,"data":null}"""))
        assertNull(shownDialog())

        assertEquals("new", check(200 to upgradeJson(999_999, 1)))
        assertTrue(shownDialog() is UpgradeDialogStyle1)
        shownDialog()!!.dismiss()
        // Idling runs the dismissal's fragment transaction before the next check looks for a
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("new", check(200 to upgradeJson(999_999, 0)))
        assertTrue(shownDialog() is UpgradeDialogStyle0)
    }

    @Test
    fun cancellingEitherDialogRemovesItsFragment() {
        for (ui in listOf(1, 0)) {
            assertEquals("new", check(200 to upgradeJson(999_999, ui)))
            // Cancelling the Dialog window, as back or an outside touch would, must remove the
            // DialogFragment as well.
            shownDialog()!!.dialog!!.cancel()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shownDialog())
        }
    }

    @Test
    fun upgradeInfoComesBackWholeFromAParcel() {
        val info = UpgradeInfo(7, "9.9.9", "$base/app.apk", "20KB", apkMd5, "fixes", "新版本", 0, UpgradeChannel.BROWSER, true, true)
        // Rewinds the parcel so that reading starts where writing began.
        val parcel = Parcel.obtain().apply { info.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(info, UpgradeInfo.createFromParcel(parcel))
        parcel.recycle()
    }

    /** Clicks upgrade in the dialog of style [ui] and waits until the download has ended. */
    private fun download(md5: String, ui: Int = 1, forced: Boolean = false) {
        DownloadService.isRunning = false
        val service = Robolectric.buildService(DownloadService::class.java).create()
        // Makes bindService for DownloadService connect to this in-process instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(activity, DownloadService::class.java), service.get().onBind(Intent())
        )
        check(200 to upgradeJson(999_999, ui, md5, forced))
        val dialog = shownDialog()!!
        // The style 1 and style 0 layouts use different upgrade buttons.
        dialog.requireView().findViewById<android.view.View>(if (ui == 1) R.id.tv_upgrade else R.id.btn_ok).performClick()
        // The test relies on isRunning falling back to false once the download has ended, whether
        // it succeeded or failed.
        waitFor { !DownloadService.isRunning }
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        service.destroy()
    }

    @Test
    fun downloadReachesTheInstallerOnlyWhenTheMd5Matches() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        download(apkMd5)
        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is expected in the cache folder, named after its versionName.
        val saved = java.io.File(activity.cacheDir, "9.9.9.apk")
        assertTrue(saved.readBytes().contentEquals(apk))

        saved.delete()
        // A wrong hash must neither start the installer nor skip the failure toast.
        download("0123456789abcdef0123456789abcdef")
        assertNull(app.nextStartedActivity)
        assertEquals(activity.getString(R.string.lib_upgrade_failure), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forcedStyle0InstallsAnApkWhoseMd5TheServerSendsInUpperCase() {
        // Install is expected even though the server sends the hash in upper case and the test
        // computes it in lower case.
        download(apkMd5.uppercase(), ui = 0, forced = true)
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.lib_upgrade_apk_broken)))
    }

    @Test
    fun failedDownloadInStyle0LeavesTheNextCheckFree() {
        download("0123456789abcdef0123456789abcdef", ui = 0)
        // After a failed style-0 download no dialog remains, and the next check still shows a new
        // one.
        assertNull(shownDialog())
        assertEquals("new", check(200 to upgradeJson(999_999, 0)))
        assertTrue(shownDialog() is UpgradeDialogStyle0)
    }

    @Test
    fun serverNoticeIsShownOncePerId() {
        // A notice with id 3; after the button click, MMKV must hold 3 under READ_NOTIFICATION.
        noticeAnswer = """{"status":200,"data":{"id":3,"title":"公告","content":"维护","btnTxt":"知道了"}}"""
        var none = false
        val callback = object : IServerCallBack {
            override fun noServerDialog() { none = true }
            override fun onError(error: Throwable) {}
        }
        manager().checkServerDialog(callback)
        waitFor { activity.supportFragmentManager.findFragmentByTag("server_dialog") != null }
        val notice = activity.supportFragmentManager.findFragmentByTag("server_dialog") as ServerDialogStyle0
        notice.requireView().findViewById<android.view.View>(R.id.tv_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, MMKV.defaultMMKV().decodeInt("READ_NOTIFICATION", 0))

        // With id 3 already read, the same notice must end in noServerDialog and add no fragment.
        manager().checkServerDialog(callback)
        waitFor { none }
        assertNull(activity.supportFragmentManager.findFragmentByTag("server_dialog"))
    }
}
