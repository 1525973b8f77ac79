package com.mb.temperature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dordezo.upgrade.net.OKHttpNetManager
import com.sun.net.httpserver.HttpServer
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** A weather server on 127.0.0.1, registered as the app's "weatherKey" domain. */
class LocalWeatherServer(var answer: (uri: String) -> Pair<Int, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val uri = ex.requestURI.toString()
            requests.add(uri)
            val (code, body) = answer(uri)
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        RetrofitUrlManager.getInstance().putDomain("weatherKey", "http://127.0.0.1:${server.address.port}/")
    }

    override fun close() = server.stop(0)
}

/** The weather data of one city in the server's JSON shape (24 hourly entries, as the page needs). */
fun weatherJson(temperature: Int, skyCode: Int): String {
    val hourly = (0 until 24).joinToString(",") {
        """{"hour":${2024070100 + it},"temperature":"${temperature + it % 3}","sky_code":"$skyCode","rain_probability":"10%"}"""
    }
    return """{"now":{"temperature":"$temperature","sky_code":$skyCode,"weather":"晴","humidity":"60%","pressure":"1013"},"hourly":[$hourly]}"""
}

fun ok(data: String) = 200 to """{"status":200,"data":$data}"""

/** The calls of the update check's HTTP client (OKHttpNetManager's): none running once each answer is handed on. */
val upgradeCalls: Dispatcher
    get() = OKHttpNetManager::class.java.getDeclaredField("okHttpClient\$delegate").apply { isAccessible = true }
        .let { (it.get(OKHttpNetManager.instance) as Lazy<*>).value as OkHttpClient }.dispatcher

/** Runs the main looper (frames included) until [done] holds, while background work goes on. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.nanoTime() + timeoutMs * 1_000_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        check(System.nanoTime() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/**
 * What a test starts (a rule): after the test, the dialogs still showing are dismissed and each
 * activity built through [setup] or handed to [add] is taken, as far as it got, through pause, stop
 * and destroy, so that no coroutine, timer or toast of its pages reaches the next test.
 */
class Started : ExternalResource() {
    private val activities = mutableListOf<ActivityController<*>>()

    fun <A : Activity> add(controller: ActivityController<A>) = controller.also { activities += it }

    fun <A : Activity> setup(type: Class<A>, intent: Intent? = null) = add(Robolectric.buildActivity(type, intent).setup())

    override fun after() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        for (controller in activities.asReversed()) {
            val state = (controller.get() as LifecycleOwner).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
            if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
