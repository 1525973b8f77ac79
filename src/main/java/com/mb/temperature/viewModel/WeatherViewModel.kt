/*
 * Loads weather for an area code from three places: a LiveData per code held in memory, an MMKV
 * store holding the JSON and its fetch time, and the network through LaunchService. firstLoadData
 * and refresh set the loading state, then getWeatherData moves to the IO dispatcher, makes sure a
 * LiveData exists for the code and calls loadWeatherData. That method posts any cached copy at
 * once and asks the network only once the saved time is five or more minutes old. Results go to
 * the per-code LiveData, and progress goes to the shared state LiveData.
 */
package com.mb.temperature.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mb.temperature.bean.WeatherBaseBean
import com.mb.temperature.net.LaunchService
import com.mb.temperature.utils.MainState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.lormeren.app.ScaffoldConfig
import top.lormeren.utils.NetUtils
import top.lormeren.utils.Timber

class WeatherViewModel : ViewModel() {
    companion object {

        /**
         * Compared with the response status; any other status, or a null data field, posts EMPTY.
         */
        const val STATUS_SUCCESS = 200
    }


    private val service: LaunchService by lazy { ScaffoldConfig.getRepositoryManager().obtainRetrofitService(LaunchService::class.java) }
    private val gson: Gson by lazy { ScaffoldConfig.getGson() }
    /**
     * Keys are a fixed prefix plus adCode, so each area code has its own time and JSON entries.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("MMKV_SAVE_NAME", MMKV.MULTI_PROCESS_MODE) }

    val state: MutableLiveData<MainState> by lazy {
        MutableLiveData<MainState>().apply { value = MainState.NONE }
    }

    /**
     * Keyed by adCode. Entries are added by initMutableLiveData and never removed here; a post for
     * a code with no entry is dropped by the ?. calls.
     */
    val weatherDatas: MutableMap<String, MutableLiveData<WeatherBaseBean>> by lazy {
        mutableMapOf<String, MutableLiveData<WeatherBaseBean>>()
    }

    /**
     * 获取界面数据
     */
    fun firstLoadData(adCode: String) {
        state.value = MainState.FIRST_LOAD
        getWeatherData(adCode)
    }

    fun refresh(adCode: String) {
        state.value = MainState.LOAD
        getWeatherData(adCode)
    }

    /**
     * Creates an entry only when none exists, so observers already attached to a code keep
     * receiving updates.
     */
    fun initMutableLiveData(adCode: String) {
        if (weatherDatas[adCode] == null) {
            weatherDatas[adCode] = MutableLiveData()
        }
    }

    private fun getWeatherData(adCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Must run before loadWeatherData: every postValue on weatherDatas goes through
                // ?., so without an entry for adCode the data would be dropped silently.
                initMutableLiveData(adCode)
                loadWeatherData(adCode)
            } catch (e: Throwable) {
                e.printStackTrace()
                Timber.i("getWeatherData异常捕获：${e.message}")
                // Reached mainly by failures outside getWeatherDataByNet, such as Gson failing on
                // the stored JSON, because the network path catches its own errors.
                state.postValue(MainState.ERROR)
            }
        }
    }

    suspend fun getWeatherDataByNet(adCode: String) {
        try {
            Timber.d("从网络获取数据的status2===>")
            // A failed request lands in the catch below and posts EMPTY, not ERROR.
            val result = service.getWeather(adCode)
            Timber.d("从网络获取数据的status1===>${result.status}")
            val data = result.data
            Timber.d("从网络获取数据的status===>${result.status}")
            if (result.status == STATUS_SUCCESS && data != null) {
                // Saving the fetch time here restarts the five-minute window for this code.
                mmkv.encode("GET_WEATHER_TIME$adCode", System.currentTimeMillis())
                mmkv.encode("WEATHER_DATA_STRING$adCode", gson.toJson(data))
                weatherDatas[adCode]?.postValue(data)
                Timber.i("从网络获取数据成功")
                state.postValue(MainState.SUCCESS)
            } else {
                state.postValue(MainState.EMPTY)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            state.postValue(MainState.EMPTY)
            Timber.i("从网络获取数据，捕获异常")
        }
    }

    private fun getSaveWeatherData(adCode: String): Boolean {
        val weatherTime = mmkv.getLong("GET_WEATHER_TIME$adCode", 0)
        // 缓存有效期5分钟
        if (System.currentTimeMillis() - weatherTime <= 300000L) {
            if(weatherDatas[adCode]?.value != null) {
                state.postValue(MainState.SUCCESS)
                return true
            }
            val weatherDataString = mmkv.getString("WEATHER_DATA_STRING$adCode", "") ?: ""
            if (weatherDataString.isNotEmpty()) {
                val weatherBean: WeatherBaseBean = gson.fromJson(weatherDataString, WeatherBaseBean::class.java)
                weatherDatas[adCode]?.postValue(weatherBean)
                state.postValue(MainState.SUCCESS)
                return true
            }
        }
        return false
    }

    private suspend fun loadWeatherData(adCode: String) {
        // Read before the offline reset below, so this call still uses the old time and only the
        // next call sees 0.
        val weatherTime = mmkv.getLong("GET_WEATHER_TIME$adCode", 0)
        val currentTime = System.currentTimeMillis()
        Timber.i("networkIsConnect 有无网络 ${NetUtils.networkIsConnect(ScaffoldConfig.getApplication())}")
        if(!NetUtils.networkIsConnect(ScaffoldConfig.getApplication())) {
            mmkv.encode("GET_WEATHER_TIME$adCode", 0)
        }

        // 获取内存缓存
        if (weatherDatas[adCode]?.value != null) {
            state.postValue(MainState.SUCCESS)
            Timber.i("loadWeatherData ---> weatherDatas[adCode]?.value = ${weatherDatas[adCode]?.value}")
        }
        // 存在本地数据时，获取本地数据
        else {
            val weatherDataString = mmkv.getString("WEATHER_DATA_STRING$adCode", "") ?: ""
            if (weatherDataString.isEmpty()) {
                getWeatherDataByNet(adCode)
            } else { // 获取本地缓存
                Timber.i("loadWeatherData ---> weatherDataString = $weatherDataString")
                val weatherBean: WeatherBaseBean = gson.fromJson(weatherDataString, WeatherBaseBean::class.java)
                weatherDatas[adCode]?.postValue(weatherBean)
                state.postValue(MainState.SUCCESS)
            }
        }

        // 距上次获取不足5分钟时不刷新
        if (currentTime - weatherTime < 300000L) return
        // 缓存过期时，请求网络获取数据
        getWeatherDataByNet(adCode)

    }
}
