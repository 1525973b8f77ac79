/*
 * Shows the current weather on a thermometer gauge, with Celsius, feels-like and Fahrenheit
 * labels. initData reads cached weather JSON from MMKV, builds a new ThermometerView scaled to the
 * hourly minimum and maximum, and fills the labels. String events "GET_WEATHER" and
 * "GET_WEATHER_AIR" rerun initData so the screen is redrawn. The about icon replays the gauge
 * animation and relies on thermometerView already having been created by initData.
 */
package com.mb.temperature.ui.temperature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.biansemao.widget.ThermometerView
import com.mb.temperature.R
import com.mb.temperature.app.App
import com.mb.temperature.bean.WeatherBaseBean
import com.mb.temperature.databinding.FragmentThermometer1Binding
import com.mb.temperature.ui.activity.MyActivity
import com.mb.temperature.utils.getFirstCity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.lormeren.app.ScaffoldConfig
import top.lormeren.base.view.fragment.SimpleFragment
import top.lormeren.extension.launch
import top.lormeren.utils.AnkoInternals
import top.lormeren.utils.Timber

class TemperatureFragment : SimpleFragment() {
    private lateinit var fragmentBinding1: FragmentThermometer1Binding
    /**
     * Weather in use for display, set by initData; the click handler reads it too.
     */
    private var weatherData:WeatherBaseBean?=null
    var nowCity: WeatherBaseBean? = null
    // 温度计View
    private lateinit var thermometerView: ThermometerView

    // 最高值
    var maxTemp = 10.0f

    // 最低值
    var minTemp = 0.0f

    // 当前值
    var currentTemp = 0.0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentBinding1 = FragmentThermometer1Binding.inflate(inflater, container, false)
        return fragmentBinding1.root
    }


    /**
     * Time of the last accepted click, used with FAST_CLICK_DELAY_TIME (ms) to drop repeat clicks
     * within one second.
     */
    var lastClickTime: Long = 0
    val FAST_CLICK_DELAY_TIME = 1000

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding1.ivAbout.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                lastClickTime = System.currentTimeMillis()
                // With no weather or feels-like value the click does nothing, though lastClickTime
                // has already been updated.
                val feel_temp=weatherData?.now?.feel_temp ?: return@setOnClickListener
                launch(Dispatchers.IO){
                    // Runs the feels-like value plus two times, 100 ms apart; for "20" that is 22
                    // calls over about 2.2 s, each on the main thread.
                    for (i in 0 until feel_temp.replace("%","").toInt()+2){
                        withContext(Dispatchers.Main){
                            thermometerView.setValueAndStartAnim(feel_temp.toFloat())
                        }
                        delay(100)
                    }
                    withContext(Dispatchers.Main){
                        Toast.makeText(context,"刷新成功",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        fragmentBinding1.imAbout2.setOnClickListener {
            AnkoInternals.internalStartActivity(activity, MyActivity::class.java, emptyArray())
        }
        val nowCityJson =App.mmkv.decodeString("CITY_NOW_ALL",null)
        // Gson returns null for null JSON, so nowCity is null when nothing is cached under this
        // key.
        nowCity = ScaffoldConfig.getGson().fromJson(nowCityJson, WeatherBaseBean::class.java)
        Timber.d("getFirstCity()==2222=="+ nowCity?.now.toString())
        // Weather stored for the current area code wins; the stored current city is only the
        // fallback.
        weatherData=getWeatherData()
        Timber.d("weatherData==null????"+ (weatherData==null))
        if(nowCity!=null&&weatherData==null)
            weatherData=nowCity
        // 取逐小时温度中的最高值和最低值
        val maxHourTemp = weatherData?.hourly?.maxByOrNull { it.temperature.toInt() }?.temperature?.toInt()
        val minHourTemp = weatherData?.hourly?.minByOrNull { it.temperature.toInt() }?.temperature?.toInt()
        Timber.d("ax======" + maxHourTemp)
        Timber.d("ain======" + minHourTemp)
        Timber.d("teu======" + weatherData?.now?.temperature.toString())
        // Without hourly data the previous maxTemp and minTemp stay, which are 10 and 0 on the
        // first run.
        if (maxHourTemp != null) {
            maxTemp = maxHourTemp.toFloat()
        }
        if (minHourTemp != null) {
            minTemp = minHourTemp.toFloat()
        }
        // Starting at minTemp − 5, the scale's lower bound, puts the gauge at the bottom; with 18
        // to 25 the scale spans 13 to 30.
        currentTemp = minTemp - 5

        thermometerView = ThermometerView(
            context, ThermometerView.ThermometerBuilder(
                context
            )
                .setCurScaleValue(currentTemp)
                .setMaxScaleValue(maxTemp + 5)
                .setMinScaleValue(minTemp - 5)
                .setViewBg(-0x1)
                .setSpaceScaleWidth(5f)
                .setMinLineWidth(0F)
                .setMaxLineWidth(36F)
                .setMidLineWidth(25F)
                .setUnitTextSize(30f)
        )

        // initData can run many times through events, so the old gauge is removed before the new
        // one is added.
        fragmentBinding1.tempFrame.removeAllViews()
        fragmentBinding1.tempFrame.addView(thermometerView)
        //摄氏度
        weatherData?.now?.temperature.let {
            if(!it.isNullOrEmpty()){

                fragmentBinding1.tvSheshidu.text="$it ℃"
            }
        }
        //体感温度
        weatherData?.now?.feel_temp.let {
            if(!it.isNullOrEmpty()){

                fragmentBinding1.tvTigan.text="${getString(R.string.TEMP_TV_FULL_TEMP)}${weatherData?.now?.feel_temp} ${getString(
                    R.string.TV_DEGREE_CENTIGRADE)}"
            }
        }
        //华氏度
        weatherData?.now?.let {

            // Fahrenheit is C × 1.8 + 32, truncated; 25 gives 77.
            fragmentBinding1.tvHuashidu.text="${((it.temperature.toInt() * 1.8) + 32).toInt().toString()} ${getString(
                R.string.TV_FAHRENHEIT)}"
        }

        weatherData?.now?.let {
            // Moves the gauge from its bottom start to the real current temperature.
            thermometerView.setCurValue(it.temperature.toFloat())
        }

    }

    private fun getWeatherData(): WeatherBaseBean? {
        // Falls back to area code "11000" when none is stored.
        var adCode=App.mmkv.decodeString("CURRENT_AD_CODE","11000")
        val json=App.mmkv.decodeString("CITY_WEATHER_$adCode",null)
        if(json!=null){
           return ScaffoldConfig.getGson().fromJson(json, WeatherBaseBean::class.java)
        }
        return null
    }

    /**
     * EventBus delivers on the main thread, so initData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event:String){
        if(event == "GET_WEATHER"){
            initData(null)
        }else if(event == "GET_WEATHER_AIR"){
            Timber.d("getFirstCity()===="+ getFirstCity()?.temperature.toString())
            initData(null)
        }
    }

}
