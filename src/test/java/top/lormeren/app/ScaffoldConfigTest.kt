/*
 * Tests the networking and storage setup: a LaunchService from ScaffoldConfig's repository manager
 * must reach the local server registered for weatherKey and be handed out once per class, and MMKV
 * stores must keep values across instances, read an int back as a long and drop a key set to null.
 */
package top.lormeren.app

import com.mb.temperature.net.LaunchService
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class ScaffoldConfigTest {

    @Test
    fun serviceReachesTheHostRegisteredForItsDomainName() {
        val seen = Collections.synchronizedList(ArrayList<String>())
        // The handler records the request path and the Domain-Name header, so the test can see the
        // header was taken off before the request left.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            seen += exchange.requestURI.toString()
            seen += exchange.requestHeaders.getFirst("Domain-Name") ?: "no header"
            // Unquoted key: parsed only with the lenient Gson that App configures.
            val body = "{status:200}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            RetrofitUrlManager.getInstance().putDomain("weatherKey", "http://127.0.0.1:${server.address.port}/")
            val service = ScaffoldConfig.getRepositoryManager().obtainRetrofitService(LaunchService::class.java)
            // runBlocking waits on the test thread for the suspend call to return.
            val result = runBlocking { service.getWeather("110000") }

            assertEquals(200, result.status)
            // The path and adcode query are expected as LaunchService builds them, with host and
            // port replaced by those registered for weatherKey.
            assertEquals(listOf("/v1/weather?adcode=110000", "no header"), seen)
            // A second request for the same service class must give back the same instance.
            assertSame(service, ScaffoldConfig.getRepositoryManager().obtainRetrofitService(LaunchService::class.java))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun mmkvValuesSurviveANewInstanceWithIntAndLongUnderOneKey() {
        MMKV.mmkvWithID("MMKV_SAVE_NAME", MMKV.MULTI_PROCESS_MODE).apply {
            encode("GET_WEATHER_TIME110000", 1_700_000_000_000L)
            encode("WEATHER_DATA_STRING110000", "{}")
        }
        val again = MMKV.mmkvWithID("MMKV_SAVE_NAME", MMKV.MULTI_PROCESS_MODE)
        assertEquals(1_700_000_000_000L, again.getLong("GET_WEATHER_TIME110000", 0))
        assertEquals("{}", again.getString("WEATHER_DATA_STRING110000", ""))

        // WeatherViewModel resets the time with an Int and reads it back with getLong.
        again.encode("GET_WEATHER_TIME110000", 0)
        // A 0 written as an Int and read with getLong must give 0, not the default 5.
        assertEquals(0L, MMKV.mmkvWithID("MMKV_SAVE_NAME", MMKV.MULTI_PROCESS_MODE).getLong("GET_WEATHER_TIME110000", 5))

        // Encoding a null string removes the key, so the read gives null; the default store, a
        // separate one, does not hold it either.
        again.encode("WEATHER_DATA_STRING110000", null as String?)
        assertNull(again.decodeString("WEATHER_DATA_STRING110000"))
        assertNull(MMKV.defaultMMKV().decodeString("WEATHER_DATA_STRING110000", null))
    }
}
