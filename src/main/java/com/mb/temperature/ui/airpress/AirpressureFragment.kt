/*
 * Shows the current air pressure on a dial gauge and as a text label, using weather JSON cached in
 * MMKV. Both initAir (run from onViewCreated) and initData resolve a Now record from the cached
 * weather for the current adcode, or else from the "CITY_NOW" entry. Each then sets the dial and
 * attaches an ivAbout click handler that animates the dial. EventBus strings "GET_WEATHER" and
 * "GET_WEATHER_AIR" rerun initData or initAir, and initData also wires IVAbout2 to open
 * MyActivity.
 */
package com.mb.temperature.ui.airpress

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.mb.temperature.app.App
import com.mb.temperature.bean.Now
import com.mb.temperature.bean.WeatherBaseBean
import com.mb.temperature.databinding.FragmentAirBinding
import com.mb.temperature.ui.activity.MyActivity
import com.mb.temperature.view.DashboardView1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.lormeren.app.ScaffoldConfig
import top.lormeren.base.view.fragment.SimpleFragment
import top.lormeren.extension.launch
import top.lormeren.utils.Timber

class AirpressureFragment : SimpleFragment() {
    var dashboardView1: DashboardView1? = null
    /**
     * Time in milliseconds of the last accepted ivAbout click. Starting at 0 lets the first click
     * always pass the 1000 ms check.
     */
    private var lastClickTime: Long = 0
    private var weatherData: Now? = null
    var nowCity: com.mb.temperature.bean.Now? = null
    /**
     * Assigned in onCreateView, so any setup that touches views must run after inflation or it
     * throws.
     */
    lateinit var fragmentBinding: FragmentAirBinding
    private val FAST_CLICK_DELAY_TIME = 1000

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentAirBinding.inflate(inflater, container, false)
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAir()

    }

    /**
     * The cached weather wins, and the "CITY_NOW" record is used only when no weather JSON is
     * stored for the current adcode.
     */
    private fun initAir() {

        // 获取当前默认城市
        weatherData = getWeatherData()?.now
        nowCity = ScaffoldConfig.getGson().fromJson(App.mmkv.decodeString("CITY_NOW", null), Now::class.java)
        Timber.d("getFirstCity()==2222==" + nowCity?.pressure)
        Timber.d("weatherData==null????" + (weatherData == null))
        if (nowCity != null && weatherData == null) {
            weatherData = nowCity
        }
        // Only the lowercase "hpa" suffix is stripped, so "1013hpa" becomes 1013, and a null
        // pressure leaves the dial unchanged.
        val pressure = weatherData?.pressure?.replace("hpa", "")?.toInt()
        if (pressure != null) {
            fragmentBinding.dashboardView1.realTimeValue =pressure
        }

        fragmentBinding.ivAbout.setOnClickListener {
            // Clicks within 1000 ms of the last accepted click are dropped, and the timestamp
            // updates only on accepted clicks.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                //认定为快速点击，不进行操作
                return@setOnClickListener
            } else {
                lastClickTime = System.currentTimeMillis()
            }
            launch(Dispatchers.IO) {
                // Sweep the dial from 960 up to the current pressure
                pressure?.let {
                    // For a pressure of 1013 this runs 54 steps, setting 960 through 1013 about 10
                    // ms apart. A pressure below 960 gives an empty range, but the toast still
                    // shows.
                    for (repeat in 0 until pressure - 960 + 1) {
                        Timber.d("repeat---->$repeat")
                        // The coroutine runs on IO, so each dial write is switched to the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            fragmentBinding.dashboardView1?.realTimeValue =(repeat + 960)
                        }
                        delay(10)
                    }
                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "刷新成功", Toast.LENGTH_SHORT).show()

                }
            }
        }

        // The label gets the raw string, unit suffix included.
        if (weatherData?.pressure?.isNotEmpty() == true) {
            fragmentBinding.tvQiya.text = weatherData?.pressure.toString()
        }
    }

    /**
     * This repeats initAir's setup and additionally wires IVAbout2. Since a View keeps one click
     * listener, the ivAbout handler set here replaces any earlier one.
     */
    override fun initData(savedInstanceState: Bundle?) {


        // 获取当前默认城市
        weatherData = getWeatherData()?.now
        nowCity = ScaffoldConfig.getGson().fromJson(App.mmkv.decodeString("CITY_NOW", null), Now::class.java)
        Timber.d("getFirstCity()==2222==" + nowCity?.pressure)
        Timber.d("weatherData==null????" + (weatherData == null))
        if (nowCity != null && weatherData == null) {
            weatherData = nowCity
        }
        val pressure = weatherData?.pressure?.replace("hpa", "")?.toInt()
        if (pressure != null) {
            fragmentBinding.dashboardView1.realTimeValue =pressure
        }

        fragmentBinding.ivAbout.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                //认定为快速点击，不进行操作
                return@setOnClickListener
            } else {
                lastClickTime = System.currentTimeMillis()
            }
            launch(Dispatchers.IO) {
                // Sweep the dial from 960 up to the current pressure
                pressure?.let {
                    for (repeat in 0 until pressure - 960 + 1) {
                        Timber.d("repeat---->$repeat")
                        withContext(Dispatchers.Main) {
                            fragmentBinding.dashboardView1?.realTimeValue =(repeat + 960)
                        }
                        delay(10)
                    }
                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "刷新成功", Toast.LENGTH_SHORT).show()

                }
            }
        }

        if (weatherData?.pressure?.isNotEmpty() == true) {
            fragmentBinding.tvQiya.text = weatherData?.pressure.toString()
        }
        // A single Intent is reused by every IVAbout2 click, and each click retargets it to
        // MyActivity before starting it.
        var intent = Intent()
        fragmentBinding.IVAbout2.setOnClickListener {
            intent.setClass(it.context, MyActivity::class.java)
            startActivity(intent)
        }
    }

    private fun getWeatherData(): WeatherBaseBean? {
        // With no stored adcode this falls back to "11000". The weather JSON is keyed
        // "CITY_WEATHER_" plus that code, and a missing entry returns null.
        val adcode = App.mmkv.decodeString("CURRENT_AD_CODE", "11000")
        val json = App.mmkv.decodeString("CITY_WEATHER_" + adcode, null) ?: return null
        return ScaffoldConfig.getGson().fromJson(json, WeatherBaseBean::class.java)
    }

    /**
     * Events are delivered on the main thread so the handlers can touch views directly. Strings
     * other than the two shown are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        if (event == "GET_WEATHER") {
            initData(null)


        } else if (event == "GET_WEATHER_AIR") {
            initAir()
        }


    }
}
