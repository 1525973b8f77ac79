package com.mb.temperature

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.navigation.NavigationBarView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File
import java.io.FileOutputStream

/**
 * The start of the app in its host: App and LauncherActivity are created by Robolectric from the
 * manifest, as on a device, against the servers' stand-in (stubs/standin) serving the example data
 * folder stubs/data/example. The first-run privacy consent is agreed as a user would, the started
 * MainActivity is built, and the app is left at its main screen: its texts and bottom tabs are
 * printed and a screenshot is saved to target/start-app/main-screen.png. What the app posted is kept
 * under target/start-app/received.
 *
 * Not part of the normal test run (pom.xml excludes it); the README's start command runs it:
 * mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        private val out = File("target/start-app")
        private lateinit var server: StandInServer

        // Before the application is created: App.onCreate already asks for the online configuration.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            out.deleteRecursively()
            server = StandInServer(File("stubs/data/example"), File(out, "received"))
            println("stand-in: serving stubs/data/example on 127.0.0.1:" + server.start())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun start() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val consent: Dialog = ShadowDialog.getLatestDialog()
        consent.findViewById<View>(com.prirara.permission.R.id.agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The update check and the server notice have had the stand-in's answers, on the main thread.
        val received = File(out, "received/appmanage")
        waitFor(30_000) {
            File(received, "app/version/v1/latest").exists() && File(received, "server/notify").exists() &&
                upgradeCalls.runningCallsCount() == 0
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = main.window.decorView
        println("main screen: " + main.javaClass.name)
        println("texts shown: " + shownTexts(root))
        val tabs = findBottomTabs(root)
        println("bottom tabs: " + (0 until (tabs?.menu?.size() ?: 0)).map { tabs!!.menu.getItem(it).title })
        println("permissions asked: " + shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList())

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(out, "main-screen.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + png.absolutePath)
    }

    // Views on screen: shown and not clipped away (the pager keeps its neighbour pages off screen).
    private fun shownTexts(view: View): List<String> {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts += shownTexts(view.getChildAt(i))
        return texts
    }

    private fun findBottomTabs(view: View): NavigationBarView? {
        if (view is NavigationBarView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findBottomTabs(view.getChildAt(i))?.let { return it }
        return null
    }
}
