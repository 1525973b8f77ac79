/*
 * Exercises WeatherViewModel's cache rules against a local server, in four steps. With nothing
 * cached it fetches and stores the data; a fresh cache is served without a request; a stale cache
 * is refetched and replaced; a failed refetch leaves the stored data and its zero fetch time
 * untouched. Each step uses a new ViewModel, so only the MMKV entries keyed WEATHER_DATA_STRING
 * and GET_WEATHER_TIME plus the adcode carry data from step to step. Staleness is forced by
 * writing 0 as the fetch time. The server's answer is swapped between steps, and its request count
 * shows whether a fetch happened.
 */
package com.mb.temperature.viewModel

import androidx.lifecycle.viewModelScope
import com.mb.temperature.LocalWeatherServer
import com.mb.temperature.ok
import com.mb.temperature.utils.MainState
import com.mb.temperature.waitFor
import com.mb.temperature.weatherJson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherViewModelTest {

    private val code = "330100"
    /**
     * A getter, so every read looks the store up by id rather than keeping one instance.
     */
    private val store get() = MMKV.mmkvWithID("MMKV_SAVE_NAME", MMKV.MULTI_PROCESS_MODE)

    private lateinit var server: LocalWeatherServer

    /** Loads [code] in a new ViewModel (no memory cache) until its load has ended and [done] holds. */
    private fun load(done: (WeatherViewModel) -> Boolean): WeatherViewModel {
        val vm = WeatherViewModel()
        vm.initMutableLiveData(code)
        vm.firstLoadData(code)
        // Waits until viewModelScope has no child jobs left, so the load has ended before done is
        // checked. Otherwise a condition met by cached data mid-load could pass early.
        waitFor { vm.viewModelScope.coroutineContext.job.children.none() }
        waitFor { done(vm) }
        return vm
    }

    private fun temperatureOf(vm: WeatherViewModel) = vm.weatherDatas[code]?.value?.now?.temperature

    @Test
    fun cacheIsServedWhileFreshRefetchedWhenStaleAndKeptOnFailure() {
        server = LocalWeatherServer { ok(weatherJson(10, 1)) }
        server.use { server ->
            // nothing cached: fetched from the server and stored
            assertEquals("10", temperatureOf(load { temperatureOf(it) == "10" }))
            // Every request must go to the weather endpoint for this adcode.
            assertTrue(server.requests.all { it == "/v1/weather?adcode=$code" })
            // The first load may send more than one request, so later steps compare against this
            // count rather than a fixed number.
            val fetched = server.requests.size
            assertTrue(fetched > 0)

            // fresh cache: served without a request
            server.answer = { ok(weatherJson(20, 2)) }
            // A success state with data, while the server now answers 20, shows the value came
            // from the cache.
            val fresh = load { it.state.value == MainState.SUCCESS && temperatureOf(it) != null }
            assertEquals("10", temperatureOf(fresh))
            assertEquals(fetched, server.requests.size)

            // stale cache (stored long ago): refetched, and the new data replaces the cache
            store.encode("GET_WEATHER_TIME$code", 0L)
            // A fetch time of 0 makes the cache stale. Exactly one more request follows, and 20
            // replaces 10 both in the LiveData and in the store.
            assertEquals("20", temperatureOf(load { temperatureOf(it) == "20" }))
            assertEquals(fetched + 1, server.requests.size)
            assertTrue(store.getString("WEATHER_DATA_STRING$code", "")!!.contains("\"temperature\":\"20\""))

            // a failed request leaves the cached data as it was
            val cached = store.getString("WEATHER_DATA_STRING$code", "")
            store.encode("GET_WEATHER_TIME$code", 0L)
            server.answer = { 500 to "{}" }
            // A 500 answer ends the load in EMPTY, while the LiveData still holds the cached 20.
            val failed = load { it.state.value == MainState.EMPTY }
            assertEquals("20", temperatureOf(failed))
            assertEquals(fetched + 2, server.requests.size)
            assertEquals(cached, store.getString("WEATHER_DATA_STRING$code", ""))
            // The fetch time stays 0, so the next load would fetch again.
            assertEquals(0L, store.getLong("GET_WEATHER_TIME$code", -1L))
        }
    }
}
