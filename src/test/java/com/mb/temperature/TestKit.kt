package com.mb.temperature

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.robolectric.Shadows.shadowOf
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
