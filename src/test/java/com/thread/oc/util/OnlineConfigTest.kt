/*
 * Tests looking up online config values, in a given list or in the cache, and App's fetch of the
 * config from a local HTTP server. The second test points the configKey domain at that server
 * through RetrofitUrlManager and calls App's private getOnlineConfig by reflection. The fetched
 * values are expected in MMKV under their keys and, as a list, in CacheHelper. A second call with
 * the server stopped must still write the same value, so it is served from the cache.
 */
package com.thread.oc.util

import com.mb.temperature.app.App
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import com.thread.oc.entity.OnlineConfigModel
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import com.mb.temperature.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class OnlineConfigTest {

    @Test
    fun findConfigValueOnListAndFromCache() {
        val list = arrayListOf(
            OnlineConfigModel("FANS", "first"),
            OnlineConfigModel("DA", "{\"key\":\"k\"}"),
            OnlineConfigModel("FANS", "second")
        )
        // With FANS twice in the list, the first entry wins; a missing key or a null list gives
        // null.
        assertEquals("first", OnlineConfigHelper.findConfigValue("FANS", list))
        assertNull(OnlineConfigHelper.findConfigValue("NONE", list))
        assertNull(OnlineConfigHelper.findConfigValue("FANS", null))

        // Once the list is saved, the one-argument lookup is expected to find the same values
        // through CacheHelper.
        CacheHelper.getInstance().saveOnlineParams(list)
        assertEquals("{\"key\":\"k\"}", OnlineConfigHelper.findConfigValue("DA"))
        assertNull(OnlineConfigHelper.findConfigValue("NONE"))
    }

    @Test
    fun onlineConfigIsFetchedCachedAndThrottled() {
        val paths = CopyOnWriteArrayList<String>()
        val body = """{"status":200,"data":[{"key":"FANS","value":"{\"qq\":\"123\"}"},{"key":"DA","value":"d"}]}"""
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            paths.add(ex.requestURI.toString())
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            RetrofitUrlManager.getInstance().putDomain("configKey", "http://127.0.0.1:${server.address.port}/")
            val app = RuntimeEnvironment.getApplication() as App
            val start = App::class.java.getDeclaredMethod("getOnlineConfig").apply { isAccessible = true }

            start.invoke(app)
            // Waits for the fetched FANS value to show up in MMKV, since the call returns before
            // the request is done.
            waitFor(30_000) { MMKV.defaultMMKV().decodeString("FANS") == "{\"qq\":\"123\"}" }
            assertTrue(paths.isNotEmpty())
            assertTrue(paths[0], paths[0].contains("other/getOnlineConfig/?packageName=com.mb.temperature"))
            assertEquals(listOf("FANS", "DA"), CacheHelper.getInstance().allOnlineParams.map { it.key })

            // A second start within the hour is served from the cache: it needs no server (which
            // also ends any request of App's own start that is still on its way).
            server.stop(0)
            // FANS is overwritten first, so the wait below only passes if the second call writes
            // the value again.
            MMKV.defaultMMKV().encode("FANS", "-")
            start.invoke(app)
            waitFor(30_000) { MMKV.defaultMMKV().decodeString("FANS") == "{\"qq\":\"123\"}" }
        } finally {
            server.stop(0)
        }
    }
}
