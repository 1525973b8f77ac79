/*
 * Main screen of the app, with a bottom navigation bar that switches pages in a view pager, an
 * upgrade check, and weather fetched by location. On creation it loads the stored first city. If
 * location permission is already held it starts locating; otherwise it asks for the permission
 * and, when refused, falls back to the stored city's area code. Each successful location fix
 * becomes the new first city, and its area code goes to getWeather. getWeather caches results in
 * MMKV per area code, refetches at most hourly after a success, and posts a GET_WEATHER event so
 * listeners can reload.
 */
package com.mb.temperature

import android.Manifest
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.google.android.material.navigation.NavigationBarView
import com.dordezo.upgrade.UpgradeManager
import com.dordezo.upgrade.callback.IServerCallBack
import com.mb.temperature.app.App
import com.mb.temperature.bean.CityItem
import com.mb.temperature.databinding.ActivityMainBinding
import com.mb.temperature.net.LaunchService
import com.mb.temperature.ui.adapter.MainViewPagerAdapter
import com.mb.temperature.utils.getFirstCity
import com.mb.temperature.utils.putFirstCity
import com.mb.temperature.viewModel.WeatherViewModel
import com.quadato.amap.AMapLocationUtils

import java.util.concurrent.TimeUnit

import jonathanfinerty.once.Once

import org.greenrobot.eventbus.EventBus

import top.lormeren.app.ScaffoldConfig
import top.lormeren.base.view.activity.SimpleActivity
import top.lormeren.extension.launch
import top.lormeren.utils.PermissionUtils
import top.lormeren.utils.StatusBarUtils
import top.lormeren.utils.Timber

class MainActivity : SimpleActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var adapter: MainViewPagerAdapter

    //第一个位置的位置信息
    private var mFirstCity: CityItem? = null
    /**
     * Built lazily, so the Retrofit service is created on the first getWeather call that reaches
     * the network.
     */
    private val service by lazy {
        ScaffoldConfig.getRepositoryManager().obtainRetrofitService(LaunchService::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        StatusBarUtils.setStatusBarBackgroundColor(this, ContextCompat.getColor(this,R.color.allBg))
        StatusBarUtils.setStatusBarTextBlack(this)
        setContentView(binding.root)
        initViewPager()
        upgradeCheck()
        mFirstCity = getFirstCity()
        // Gives the stored city type 1, the same type that initLocate assigns to each fresh
        // location fix.
        mFirstCity?.type = 1

        if (PermissionUtils.hasPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            initLocate()
            binding.positionMessage.positionSuggest.visibility = View.GONE
        } else {
            binding.positionMessage.positionSuggest.visibility = View.VISIBLE
            // The launcher is registered during onCreate, before the activity is started, as the
            // Activity Result API requires.
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                var isRefuse = false
                // Any denied permission counts as a refusal. For example, coarse granted but fine
                // denied falls back to the stored city. An empty result map leaves isRefuse false,
                // so locating starts.
                for (granted in result.values) {
                    if (!granted) {
                        isRefuse = true
                        break
                    }
                }
                binding.positionMessage.positionSuggest.visibility = View.GONE
                if (isRefuse) {
                    reposition()
                } else {
                    initLocate()
                }
            }.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
        Timber.d("dijnssd")
        Timber.d("maincavcfs===${mFirstCity?.adCode}")
    }

    /**
     * Reads the stored first city again rather than mFirstCity. Nothing happens when no city is
     * stored or its area code is null.
     */
    private fun reposition() {
        Timber.d("activity=====${getFirstCity()?.adCode}")
         getFirstCity()?.adCode?.let {
             getWeather(it)
         }
    }

    //检查更新
    private fun upgradeCheck() {
        // Runs two independent checks, one for a new app version and one for a server dialog;
        // errors from both are ignored.
        val upgradeManager = UpgradeManager.Builder()
            .setActivity(this)
            .build()
        upgradeManager.checkNewApp(object : IServerCallBack {
            override fun noNewVersion() {
                Timber.d("hzf upgrade module:new version not found")
            }

            override fun onError(error: Throwable) {
            }
        })
        upgradeManager.checkServerDialog(object : IServerCallBack {
            override fun onError(error: Throwable) {
            }
        })
    }

    //获取天气
    private fun getWeather(adCode: String) {
        // The flag is keyed per area code and is only marked after a successful fetch. Example: a
        // success at 10:00 means a call at 10:30 just posts the event, while a call at 11:05
        // fetches again. A failed or non-success response leaves the flag unset, so the next call
        // retries.
        if (Once.beenDone(TimeUnit.HOURS,1, "ONCE_GET_WEATHER_$adCode")){
            EventBus.getDefault().post("GET_WEATHER")
            Timber.d("data==11111111111")
            return
        }
        launch {
            Timber.d("data==2222222222222")
            val result = service.getWeather(adCode)
            val data = result.data
            // Nothing is cached or posted unless status equals STATUS_SUCCESS and data is
            // non-null.
            if (result.status == WeatherViewModel.STATUS_SUCCESS && data != null) {
                Timber.d("data==----===${data}")
                // Cached as JSON under CITY_WEATHER_ plus the area code; readers must build the
                // same key.
                App.mmkv.encode("CITY_WEATHER_${adCode}",ScaffoldConfig.getGson().toJson(data))
                Once.markDone("ONCE_GET_WEATHER_$adCode")
                EventBus.getDefault().post("GET_WEATHER")
            }

        }
    }

    private fun initViewPager() {
        adapter = MainViewPagerAdapter(supportFragmentManager)
        binding.vpContent.adapter = adapter
        // Swiping is turned off, so pages change only through the bottom navigation.
        binding.vpContent.setScroll(false)
        binding.bottomView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        binding.bottomView.setOnItemSelectedListener {
            Timber.d("item===${it}")
            // Pages are not in menu order: humidity maps to page 1 and air pressure to page 2.
            // Returning true marks the tapped item as selected.
            when (it.itemId) {
                R.id.navigation_temperature -> {
                    binding.vpContent.currentItem = 0
                }
                R.id.navigation_airpressure -> {
                    binding.vpContent.currentItem = 2
                }
                R.id.navigation_humidity -> {
                    binding.vpContent.currentItem = 1
                }
                R.id.navigation_weather -> {
                    binding.vpContent.currentItem = 3
                }
            }
            true
        }
        binding.vpContent.currentItem = 0

    }


    private fun initLocate() {
        AMapLocationUtils.getInstance().startLocation()
        // The observer lives as long as this activity. Each fix with errorCode 0 overwrites the
        // stored first city, even when its area code is null.
        AMapLocationUtils.getInstance().liveData.observe(this) {
            if (it.errorCode == 0) {
                Timber.i("--定位回调，结果=" + it.toStr())
                val cityItem = CityItem().apply {
                    this.cityName = it.district
                    this.adCode = it.adCode
                    this.type = 1
                }
                putFirstCity(cityItem)
                mFirstCity = cityItem
                val adCode = it.adCode
                // Location stops only after a fix that carries an area code; fixes without one
                // keep locating.
                if (adCode != null) {
                    // Saves the located area code under CURRENT_AD_CODE for later reads.
                    App.mmkv.encode("CURRENT_AD_CODE", adCode)
                    getWeather(adCode)
                    AMapLocationUtils.getInstance().stopLocation()
                }
            } else {
                Timber.i("定位失败，" + it.errorCode)
            }
        }

    }


    /**
     * Time of the last back-press prompt. It starts at 0, so the first press always prompts.
     */
    var exitTime: Long = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.repeatCount == 0) {
                // Two presses within 2000 ms exit. For example, presses at 0 and 1500 ms finish
                // the activity, while presses at 0 and 2500 ms show the prompt again. Repeated
                // events from a held key fall through to super.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    val string = resources.getString(R.string.app_name)
                    val tips = getString(R.string.MAIN_TV_PROMPT) + string
                    Toast.makeText(this@MainActivity, tips, Toast.LENGTH_SHORT).show()
                    exitTime = System.currentTimeMillis()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared location client once this screen is gone.
        AMapLocationUtils.getInstance().destroyLocation()
    }

    companion object {

        var AD_CODE = ""
    }
}
