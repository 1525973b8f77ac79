/*
 * Shows the current city's humidity as text and as a wave progress animation. initData reads
 * weather JSON that MMKV stores under the current ad code. If there is none, it falls back to a
 * stored "CITY_NOW" snapshot. It then fills the text and starts refreshHumidity. A button replays
 * the animation, and a cache flag keeps runs from overlapping. The EventBus string events
 * "GET_WEATHER" and "GET_WEATHER_AIR" rerun initData on the main thread, so the view reloads
 * whatever MMKV holds at that moment.
 */
package com.mb.temperature.ui.humidity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.mb.temperature.app.App
import com.mb.temperature.bean.Now
import com.mb.temperature.bean.WeatherBaseBean
import com.mb.temperature.databinding.FragmentHumBinding
import com.mb.temperature.ui.activity.MyActivity
import com.mb.temperature.utils.getFirstCity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.lormeren.app.ScaffoldConfig
import top.lormeren.base.view.fragment.SimpleFragment
import top.lormeren.cache.Cache
import top.lormeren.extension.launch
import top.lormeren.utils.Timber

class HumidityFragment : SimpleFragment() {

    private var weatherData: Now? = null
    var nowCity: Now?=null

    private lateinit var fragmentBinding: FragmentHumBinding

    var lastClickTime: Long = 0

    val FAST_CLICK_DELAY_TIME = 1000

    var humidity:String? =null

    private lateinit var cache:Cache<String,Any>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBinding = FragmentHumBinding.inflate(inflater, container, false)
        return fragmentBinding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        cache = provideCache()
        // If "CITY_NOW" is absent, the decoded string is null and Gson returns null for it.
        nowCity = ScaffoldConfig.getGson().fromJson(App.mmkv.decodeString("CITY_NOW", null), Now::class.java)

        weatherData = getWeatherData()?.now
        Timber.d("weatherData==null????${weatherData == null}")
        // Stored city weather takes priority; the snapshot is used only when no weather JSON
        // exists for the current code.
        if (nowCity!=null && weatherData==null){
            weatherData = nowCity
        }
        val intent = Intent()
        fragmentBinding.IVAbout2.setOnClickListener {
            intent.setClass(requireView().context, MyActivity::class.java)
            startActivity(intent)
        }
        humidity = weatherData?.humidity
        Timber.d("huimo===$humidity")
        if (!humidity.isNullOrEmpty()){
            fragmentBinding.tvShidu.text = humidity
        }
        // Empty text is skipped. For "65%", the '%' is stripped and 2 is added, giving 67 steps,
        // so the wave stops at 66/100 = 0.66.
        humidity?.ifEmpty { null }?.let {
            refreshHumidity(it.replace("%", "").toInt() + 2)
        }

        fragmentBinding.IVAbout.setOnClickListener {
            // Clicks within 1000 ms of the last accepted click are dropped; lastClickTime only
            // moves when a click is accepted.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return@setOnClickListener;
            }
            lastClickTime = System.currentTimeMillis();
            if (!humidity.isNullOrEmpty()) {
                refreshHumidity(humidity!!.replace("%", "").toInt() + 2)
            }
        }
    }

    // Animates the wave view up to the given value; the cache flag blocks overlapping runs
    private fun refreshHumidity(humidity: Int) {
        // A missing flag (first run) or true lets a run start; false means an animation is still
        // running.
        val isExecute = cache["REFRESH_HUMIDITY"]
        if (isExecute != null && !(isExecute as Boolean)) {
            return
        }
        cache.put("REFRESH_HUMIDITY", false)
        fragmentBinding.IVAbout.isEnabled = false
        launch(Dispatchers.IO) {
            // Each step sets the progress on the main thread and then waits 50 ms, so 67 steps
            // take about 3.35 seconds.
            for (i in 0 until humidity) {
                withContext(Dispatchers.Main) {
                    fragmentBinding.waveProgressView.setProgress(i / 100f)
                }
                delay(50)
            }
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "刷新成功", Toast.LENGTH_SHORT).show()
                fragmentBinding.IVAbout.isEnabled = true
                cache.put("REFRESH_HUMIDITY", true)
            }
        }
    }

    private fun getWeatherData(): WeatherBaseBean? {
        // "11000" is used when no ad code is stored; the method returns null when no weather JSON
        // exists for that code.
        val lastCity = App.mmkv.decodeString("CURRENT_AD_CODE", "11000")
        val data = App.mmkv.decodeString("CITY_WEATHER_$lastCity", null) ?: return null
        return ScaffoldConfig.getGson().fromJson(data, WeatherBaseBean::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        if (event == "GET_WEATHER") {
            initData(null)
            Timber.d("11111222==")
        } else if (event == "GET_WEATHER_AIR") {
            Timber.d("11111222==${getFirstCity()?.temperature}")
            initData(null)
        }
    }

}
