/*
 * Shows the current weather for one city, chosen by an adcode and a city name read from the
 * fragment arguments. initData gets the activity-scoped WeatherViewModel and observes its LiveData
 * for this adcode. Each WeatherBaseBean it emits updates the stored first city and the saved city
 * list, caches values in MMKV and fills the views. Loading goes through firstLoadData: from
 * watchNet when online, from noNetTip when the connection is up, and on API levels below N without
 * any check. The binding exists only between onCreateView and onDestroyView, so view code reaches
 * it through safe calls.
 */
package com.mb.temperature.ui.weather

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.mb.temperature.MainActivity
import com.mb.temperature.app.App
import com.mb.temperature.bean.Air
import com.mb.temperature.bean.CityItem
import com.mb.temperature.bean.LifeIndex
import com.mb.temperature.bean.Now
import com.mb.temperature.bean.WeatherBaseBean
import com.mb.temperature.databinding.FragmnetWeatherItemBinding
import com.mb.temperature.ui.activity.AirQualityActivity
import com.mb.temperature.ui.activity.LifeListActivity
import com.mb.temperature.ui.adapter.WeatherAdapter
import com.mb.temperature.utils.getFirstCity
import com.mb.temperature.utils.getSaveCityList
import com.mb.temperature.utils.putFirstCity
import com.mb.temperature.utils.updateFocusCity
import com.mb.temperature.utils.MainState
import com.mb.temperature.view.NoNetDialog
import com.mb.temperature.viewModel.WeatherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.lormeren.app.ScaffoldConfig
import top.lormeren.base.view.fragment.SimpleFragment
import top.lormeren.extension.launch
import top.lormeren.utils.NetUtils
import top.lormeren.utils.Timber
import top.lormeren.utils.ToastUtils

/**
 * @Description: 主要用于显示当前天气详情页
 */
class CityWeatherFragment : SimpleFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so no view is referenced after the view
     * hierarchy is destroyed.
     */
    private var fragmentWeaBinding: FragmnetWeatherItemBinding? = null
    /**
     * Used when the argument is missing. It is the key into weatherDatas and is compared with
     * stored cities' adCode.
     */
    private var mAdCode = "110000"
    private var mCityName = ""
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("CityWeatherFragment===onCreeatView")
        fragmentWeaBinding = FragmnetWeatherItemBinding.inflate(inflater, container, false)
        // The binding was assigned on the previous line, so this non-null assertion cannot fail.
        return fragmentWeaBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDialogNoNet?.dismiss()
        fragmentWeaBinding = null
    }

    /**
     * These three are refreshed by recordSharedValues on each emission. The click listeners read
     * mAir and life at click time, so before any data arrives they serialize null.
     */
    private var cityNow: Now? = null
    private var mAir: Air? = null
    private var life: LifeIndex? = null
    private lateinit var mViewModel: WeatherViewModel

    /**
     * View创建后初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Posted before the arguments are read. onEvent in this class acts only on "GET_WEATHER",
        // so it ignores this string.
        EventBus.getDefault().post("GET_WEATHER_CITY")
        // getString's default covers a missing key, and the elvis covers null arguments. Either
        // way mAdCode becomes "110000".
        mAdCode = arguments?.getString(FRAGMENT_AD_CODE, "110000")?:"110000"
        mCityName = arguments?.getString(FRAGMENT_CITY, "")?:""
        Timber.i("传入的adcode=$mAdCode")
        // Scoped to the activity, so every city page in it shares one ViewModel, and their data is
        // kept apart by the adcode key.
        mViewModel = ViewModelProvider(requireActivity()).get(WeatherViewModel::class.java)
        // Called before the lookup below. If weatherDatas still has no entry for mAdCode,
        // ?.observe registers nothing and this page never receives data.
        mViewModel.initMutableLiveData(mAdCode)
        //观察数据
        mViewModel.weatherDatas[mAdCode]?.observe(viewLifecycleOwner, { resource ->
            Timber.i("数据观察--MainWeatherData实体数据=$resource")
            updateCurCityWeather(resource)//更新当前城市天气
            updateFocusCityWeather(resource)//更新已保存在关注城市类表中的天气数据
            recordSharedValues(resource)
            setWeatherDataToUI(resource)//设置数据到界面中
        })
        //观察网络数据请求状态
        mViewModel.state.observe(viewLifecycleOwner, { state ->
            Timber.i("数据观察--数据请求状态$state")
            stateOfDataRequest(state)
        })
        watchNet()
        // On these older API levels a load is started here even without a network, in addition to
        // any load started by watchNet.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mViewModel.firstLoadData(mAdCode)
        }
        initListener()
        Timber.d("getFirstCity()?.temperature====${getFirstCity()?.temperature}")

    }

    private var mDialogNoNet: NoNetDialog? = null
    /**
     * When offline, creates the dialog once and shows it if it is hidden. When online, dismisses
     * it and starts a load. Because onResume calls this, each resume with a network triggers a new
     * load. Requires mContext to be non-null.
     */
    internal fun noNetTip() {
        Timber.i("networkIsConnect 有无网络 ${NetUtils.networkIsConnect(ScaffoldConfig.application)}")
        if (!NetUtils.networkIsConnect(ScaffoldConfig.application)) {
            if (mDialogNoNet == null) {
                mDialogNoNet = NoNetDialog(mContext!!)
            }
            if (!mDialogNoNet!!.isShowing) {
                mDialogNoNet!!.show()
            }
        } else {
            if (mDialogNoNet?.isShowing == true) {
                mDialogNoNet?.dismiss()
            }
            mViewModel.firstLoadData(mAdCode)
        }
    }

    /**
     * 有网络时加载数据，否则提示无网络
     */
    private fun watchNet() {
        // When connected, starts the load in a coroutine on the main dispatcher. Otherwise
        // noNetTip shows the no-network dialog.
        if (NetUtils.networkIsConnect(mContext!!)) {
            launch(this, Dispatchers.Main) {
                mViewModel?.firstLoadData(mAdCode)
            }
        } else {
            noNetTip()
        }
    }


    /**
     * 界面显示到前台时记录当前adcode，并延时检查网络
     */
    override fun onResume() {
        super.onResume()
        //赋值Adcode
        MainActivity.AD_CODE = mAdCode
        Timber.i("赋值Adcode=$mAdCode")
        mViewModel.weatherDatas[mAdCode]?.value?.now
        // Waits 500 ms off the main thread, then switches back to Main because noNetTip touches
        // the dialog and the view model.
        launch(this, context = Dispatchers.IO) {
            delay(500)
            withContext((Dispatchers.Main)) {
                noNetTip()
            }
        }
    }


    /**
     * Changes the stored first city only when its adCode equals mAdCode. For example, temperature
     * "21" becomes "21˚". A null now gives "null˚" for the temperature and "null" for the
     * weatherId.
     */
    private fun updateCurCityWeather(data: WeatherBaseBean) {
        var curCity = getFirstCity()
        if (curCity != null) {
            if (curCity?.adCode == mAdCode) {
                curCity?.let {
                    it.temperature = data.now?.temperature + "˚"
                    it.weatherId = data.now?.sky_code.toString()
                }
            }
            // Writes the first city back even when the adcode did not match; in that case it is
            // unchanged.
            putFirstCity(curCity!!)
        }


    }


    private fun initListener() {
        // One Intent is reused across clicks; each click overwrites its class and extras before
        // starting the activity.
        val intent = Intent()
        fragmentWeaBinding?.tvKongqi?.setOnClickListener {
            intent.setClass(requireContext(), AirQualityActivity::class.java)
            // The air data goes as JSON under "EXTRA", together with the life index's air_detail
            // under "DESCRIPTION".
            intent.putExtra("EXTRA", Gson().toJson(mAir))
            intent.putExtra("DESCRIPTION", life?.air_detail)
            startActivity(intent)
        }
        val intentLife = Intent()
        fragmentWeaBinding?.clLifeClick?.setOnClickListener {
            intentLife.setClass(requireContext(), LifeListActivity::class.java)
            intentLife.putExtra("LIFE_EXTRA", Gson().toJson(life))
            startActivity(intentLife)
        }
    }

    /**
     * Updates every saved city whose adCode matches, including duplicates, then saves the whole
     * list even if none matched.
     */
    private fun updateFocusCityWeather(data: WeatherBaseBean) {
        Timber.d("更新关注城市it====data=${data.now?.temperature}")
        var cityList = getSaveCityList()
        cityList.forEach { cityItem: CityItem ->
            Timber.d("更新关注城市it====mAdCode==>$mAdCode")
            Timber.d("更新关注城市it====cityItem==>$cityItem")
            if (cityItem.adCode == mAdCode) {
                cityItem.temperature = data.now?.temperature + "˚"
                cityItem.weatherId = data.now?.sky_code.toString()
            }
        }
        updateFocusCity(cityList)
    }

    //记录需要对外使用的值
    private fun recordSharedValues(data: WeatherBaseBean) {
        mAir = data.air
        life = data.life_index
        cityNow = data.now
        // "CITY_NOW" holds only the now section, while "CITY_NOW_ALL" holds the whole bean.
        App.mmkv.encode(
            "CITY_NOW", ScaffoldConfig.gson.toJson(cityNow)
        )
        App.mmkv.encode("CITY_NOW_ALL", ScaffoldConfig.gson.toJson(data))
        // Reads the cached bean for CURRENT_AD_CODE, not for mAdCode. If that bean has no current
        // temperature, posts "GET_WEATHER_AIR".
        val cachedTemperature =
            getWeatherData()?.now?.temperature
        Timber.d("a==null==${(cachedTemperature) == null}")
        if (cachedTemperature == null) {
            Timber.d("a==null==${(cachedTemperature) == null}")
            EventBus.getDefault().post("GET_WEATHER_AIR")

        }

    }


    /**
     * With no CURRENT_AD_CODE stored, the key becomes "CITY_WEATHER_11000". Returns null when
     * nothing is stored under the key, otherwise the bean parsed by Gson.
     */
    private fun getWeatherData(): WeatherBaseBean? {
        //参数一是键，参数二是返回的默认值
        var currentAdCode = App.mmkv.decodeString("CURRENT_AD_CODE", "11000")
        val responseData =
            App.mmkv.decodeString("CITY_WEATHER_" + currentAdCode, null)

        return if (responseData == null) {
            null
        } else {
            ScaffoldConfig.gson.fromJson<WeatherBaseBean>(
                responseData,
                WeatherBaseBean::class.java
            )
        }
    }


    private fun setWeatherDataToUI(data: WeatherBaseBean) {
        var maxTem = data.now?.temperature?.toInt()
        var minTem = data.now?.temperature?.toInt()
        // Seeds both extremes with the current temperature, then scans hourly entries 1 to 23, as
        // many as there are. For example, now 20, hourly max 25 and min 18 gives
        // "25/18 ℃". If the current temperature is null, both stay null.
        for (i in 1 until minOf(24, data.hourly?.size ?: 0)) {

            // Each scanned hourly entry must have a non-null temperature; otherwise the !! throws.
            if (maxTem != null && maxTem < data.hourly?.get(i)?.temperature?.toInt()!!) {
                maxTem = data.hourly!![i].temperature!!.toInt()
            }

            if (minTem != null && minTem > data.hourly?.get(i)?.temperature?.toInt()!!) {
                minTem = data.hourly!![i].temperature!!.toInt()
            }
        }
        fragmentWeaBinding?.let {
            // Shows "null/null ℃" when the current temperature is null, because both extremes were
            // seeded from it.
            it.tvDatataday?.text = "$maxTem/$minTem ℃"
            it.tvKongqi?.text = "${data.air?.aqi} ${data.air?.aqi_desc}"
            it.tvWendu?.text = data.now?.temperature.toString()
            it.tvTianqi?.text = data.now?.weather
            // getIdentifier returns 0 when no mipmap named weather_<sky_code> exists.
            val weatherIcon = resources.getIdentifier(
                "weather_${data.now?.sky_code}",
                "mipmap", ScaffoldConfig.application.packageName
            )
            it.imTianqi?.setImageResource(weatherIcon)
            it.tvDengji?.text = data.now?.wind_power
            it.fangxiang?.text = data.now?.wind_direction ?: ""
            it.tvShidu1?.text = data.now?.humidity ?: ""
            it.tvQiya1?.text = data.now?.pressure ?: ""
            // The rain chance comes from the first hourly entry; it is empty when the list is
            // empty or null.
            it.tvJiangyu?.text = data.hourly?.getOrNull(0)?.rain_probability
                ?: ""
            it.tvTimeUp?.text = data.now?.sunrise
                ?: ""
            it.tvTimeDown?.text = data.now?.sunset
                ?: ""

            // A new adapter over a mutable copy of the hourly list is built on each emission. A
            // null list sets the adapter to null.
            val weatherAdapter = data.hourly?.toMutableList()?.let { hourly ->
                WeatherAdapter(
                    hourly
                )
            }

            it.ry24hol?.adapter = weatherAdapter
            it.tvChuangyi?.text = data.life_index?.dress
                ?: ""
            it.tvGanmao?.text = data.life_index?.cold
                ?: ""
            it.tvWish?.text = data.life_index?.car_wash
                ?: ""
            it.tvOut?.text = data.life_index?.umbrella
                ?: ""
            it.tvSpeed?.text = data.life_index?.exercise
                ?: ""
            it.tvZiwaixian?.text = data.life_index?.uv
                ?: ""
        }

    }

    /**
     * 观察ViewModel中的state以确定网络请求的结果做出正确的响应
     */
    private fun stateOfDataRequest(state: MainState) {
        // Only ERROR shows a toast; every other state is ignored here.
        when (state) {
            MainState.ERROR -> activity?.let {
                ToastUtils.show(
                    it,
                    "请求天气数据失败"
                )
            }
            else -> {
            }
        }
    }

    /**
     * 接收事件总线消息
     * @param event String
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        // Runs the whole setup again: it re-reads the arguments, adds view-model observers again,
        // checks the network, sets the listeners and posts "GET_WEATHER_CITY" again.
        if (event == "GET_WEATHER") {
            initData(null)
        }
    }


    companion object {
        /**
         * Argument keys read in initData. A missing adcode falls back to "110000" and a missing
         * name to an empty string.
         */
        const val FRAGMENT_AD_CODE = "FRAGMENT_AD_CODE"
        const val FRAGMENT_CITY = "FRAGMENT_CITY"
    }

}
