/*
 * Shows air-quality readings passed in as JSON. onCreate puts the DESCRIPTION text in the
 * suggestion view, decodes the EXTRA string into an Air, and then initAirData fills a dial and six
 * bars from that object. When EXTRA is absent, air stays null, so only the description and the
 * back button work.
 */
package com.mb.temperature.ui.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.mb.temperature.R
import com.mb.temperature.bean.Air
import com.mb.temperature.databinding.WeatherSkyQuality1Binding

import top.lormeren.base.view.activity.SimpleActivity
import top.lormeren.utils.StatusBarUtils
import top.lormeren.utils.Timber

class AirQualityActivity : SimpleActivity() {

    private lateinit var binding: WeatherSkyQuality1Binding
    var air : Air? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherSkyQuality1Binding.inflate(layoutInflater)
        setContentView(binding.root)


        StatusBarUtils.setStatusBarBackgroundColor(this, ContextCompat.getColor(this, R.color.allBg))
        StatusBarUtils.setStatusBarTextBlack(this)
        //获取传递过来的值
        val airStr = intent.getStringExtra("EXTRA")
        val desc = intent.getStringExtra("DESCRIPTION")
        //显示建议的文字
        binding.tvAirSuggest.text = desc
        if (airStr != null) {
            // Gson maps the JSON fields onto Air by name, and malformed JSON throws
            // JsonSyntaxException.
            air = Gson().fromJson(airStr, Air::class.java)
        }
        Timber.d("AirQualityActivity+======="+air)

        findViewById<ImageView>(R.id.im_back).setOnClickListener {
            finish()
        }
        //赋值
        if (air != null)
            // The !! follows the null check because air is a mutable property, which Kotlin will
            // not smart-cast.
            initAirData(air!!)
    }


    private fun initAirData(air: Air) {
        // The dial takes aqi against a 300 ceiling, the same maximum the six bars use below.
        binding.circle.setSesameValues(air.aqi,300)
        binding.airText.text = air.aqi_desc //空气质量的描述
        binding.circle.setTitle(air.aqi.toString())
        binding.txPm2.text = air.pm25.toString()
        binding.tvPm10.text = air.pm10.toString()
        binding.tvSo2.text = air.so2.toString()
        binding.tvNo2.text = air.no2.toString()
        binding.tvO3.text = air.o3.toString()
        binding.tvCo.text = air.co.toString()

        //设置进度条的最大进度值
        binding.pb1.max = 300
        // Every bar shows its reading as a share of 300; for example, a pm25 of 75 gives a
        // quarter-full bar.
        binding.pb2.max = 300
        binding.pb3.max = 300
        binding.pb4.max = 300
        binding.pb5.max = 300
        binding.pb6.max = 300

        // The bar order differs from the text rows above: pb4 takes co, and pb5 and pb6 take no2
        // and o3.
        binding.pb1.progress = air.pm25
        binding.pb2.progress = air.pm10
        binding.pb3.progress = air.so2
        binding.pb4.progress = air.co
        binding.pb5.progress = air.no2
        binding.pb6.progress = air.o3
    }
}
