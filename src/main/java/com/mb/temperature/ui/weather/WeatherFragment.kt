/*
 * Shows the weather screen as a pager with one CityWeatherFragment per city, where page 0 is the
 * stored first city and the other pages are the saved cities. initData seeds the city table once,
 * registers the page listeners and attaches the adapter. Each onResume reloads the first city,
 * rebuilds mListCityAll and returns to the selected page. The indicator listener records
 * mFragmentIndex, while the pager callback updates the title, the mark and mAdCode. EventBus
 * messages on the main thread can choose the page for the next resume, restart location or rerun
 * initData.
 */
package com.mb.temperature.ui.weather

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.mb.temperature.bean.CityItem
import com.mb.temperature.bean.SimpleMessage
import com.mb.temperature.data.AppDataBase
import com.mb.temperature.data.CityBean2
import com.mb.temperature.databinding.FragmentWeather0Binding
import com.mb.temperature.ui.activity.FocusCityActivity
import com.mb.temperature.utils.MSG_SELECT_WEATHER_PAGE
import com.mb.temperature.utils.MSG_SELECT_WEATHER_PAGE_LOCATE
import com.mb.temperature.utils.getFirstCity
import com.mb.temperature.utils.getSaveCityList
import com.mb.temperature.utils.putFirstCity
import com.mb.temperature.viewModel.WeatherViewModel
import com.tencent.mmkv.MMKV
import com.thread.oc.util.AssetsUtils
import com.quadato.amap.AMapLocationUtils
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.lormeren.app.ScaffoldConfig
import top.lormeren.base.view.fragment.SimpleFragment
import top.lormeren.extension.launch
import top.lormeren.utils.PermissionUtils
import top.lormeren.utils.Timber

/** 描述：天气主页面*/
class WeatherFragment : SimpleFragment() {

  private val TAG = "MainActivity"

  private lateinit var fragmentWeaBinding: FragmentWeather0Binding
  /**
   * Opened lazily in multi-process mode, so the seeding flag kept here is shared by every process
   * that opens the same ID.
   */
  private val mmkv by lazy { MMKV.mmkvWithID("MMKV_SAVE_NAME", MMKV.MULTI_PROCESS_MODE) }
  /**
   * onHandleMessage and setCityList dereference this with !!, so initFirstData must have run
   * before either of them is called.
   */
  private var mFirstCity: CityItem? = null
  private lateinit var  mWeatherViewModel: WeatherViewModel


  private var mAdCode: String = ""
  private var mCity: String = ""
  /**
   * The adapter holds this same list object, and it is edited in place and never reassigned, so
   * notifyDataSetChanged is enough to show changes.
   */
  internal val mListCityAll: MutableList<CityItem> = ArrayList()
  /**
   * -1 means no page has been chosen yet; otherwise it holds the page onResume returns to, e.g. 2
   * after the third city was selected.
   */
  internal var mFragmentIndex = -1
  /**
   * Both listeners are kept so initViewPager can remove the earlier pair when initData runs again
   * from onEvent; without that, each rerun would stack another pair.
   */
  private var mPageTitle: ViewPager2.OnPageChangeCallback? = null
  private var mPageListener: ViewPager.OnPageChangeListener? = null

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View {
    fragmentWeaBinding = FragmentWeather0Binding.inflate(inflater, container, false)
    return fragmentWeaBinding.root
  }

  /**
   * setCityList uses the lateinit viewPagerAdapter, so this must have run before the first
   * onResume.
   */
  override fun initData(savedInstanceState: Bundle?) {

    mWeatherViewModel = ViewModelProvider(this).get(WeatherViewModel::class.java)

    //初始化room数据
    insertCityTable()

    //初始化pager
    initViewPager()

    initListener()

    //初始化viewpager
    viewPagerAdapter = ViewPagerAdapter(this, mListCityAll)
    fragmentWeaBinding.vpagerOne.setAdapter(viewPagerAdapter)

  }


  override fun onResume() {
    super.onResume()
    Timber.i("生命周期onResume>>>")
    // Runs on every resume, so changes made to the first city or the saved list while the screen
    // was hidden are picked up.
    initFirstData()

    // Applies an index set by a swipe or by MSG_SELECT_WEATHER_PAGE, with no animation.
    if (mFragmentIndex != -1) {
      fragmentWeaBinding.vpagerOne.setCurrentItem(mFragmentIndex, false)
    }
    // an unchanged index selects no page: the title and the mark follow the page shown all the same
    mPageTitle?.onPageSelected(fragmentWeaBinding.vpagerOne.currentItem)
    Timber.i("onResume")
  }

  private fun initFirstData() {

    mFirstCity = getFirstCity()//首位位置的城市
    // type 1 is set only in memory; a stored first city is not written back here.
    mFirstCity?.type = 1

    Timber.d("mFirstCity == null$mFirstCity")
    // With no stored first city, an empty placeholder is saved so later calls find it, and page 0
    // then shows an empty title.
    if (mFirstCity == null) {
      mFirstCity = CityItem().apply {
        adCode = ""
        cityName = ""
        weatherId = "0"
        type = 1
      }
      //初始化，首位数据
      putFirstCity(mFirstCity!!)//保存
    }
    Timber.d("mFirstCity =-= $mFirstCity")
    mAdCode = mFirstCity!!.adCode
    mCity = mFirstCity!!.cityName

    //初始化头部数据
    fragmentWeaBinding.tvCity.text = mFirstCity!!.cityName
    setCityList()
  }

  private fun initListener() {
    fragmentWeaBinding.imAdd.setOnClickListener {
      FocusCityActivity.start(mContext!!)
    }
    fragmentWeaBinding.tvCity.setOnClickListener { fragmentWeaBinding.imAdd.callOnClick() }
  }

  private fun insertCityTable() {

    //是否已经插入数据
    val hasInsert2 = mmkv.getBoolean("has_insert2", false)//插入标识
    Timber.d("hasInsert2======$hasInsert2")
    // The flag is written only after insertAll succeeds, so a failed import leaves it false and
    // the next initData tries again.
    if (hasInsert2) return
    launch(
            Dispatchers.IO,
            {
              //插入数据
              val cityBeanDao2 = AppDataBase.getInstance().cityBeanDao2
              // The asset is read and parsed on the IO dispatcher, away from the main thread.
              val json = AssetsUtils.readText(context, "citycode.txt")
              val type = object : TypeToken<List<CityBean2>>() {}.type
              val list: List<CityBean2> = ScaffoldConfig.getGson().fromJson(json, type)
              cityBeanDao2.insertAll(list)
              mmkv.encode("has_insert2", true)
            },
            {
              it.printStackTrace()
            })
  }

  private fun setCityList() {
    val cityList = getSaveCityList()
    //显示城市集合
    mListCityAll.clear()
    // Index 0 is always the first city, followed by the saved cities in stored order; e.g. two
    // saved cities give three pages.
    mListCityAll.add(mFirstCity!!)
    mListCityAll.addAll(cityList)
    Timber.i("mFirstCity = ==$mFirstCity")
    Timber.i("mFirstCity = =-==" + mListCityAll + " ")
    viewPagerAdapter.notifyDataSetChanged()
    // Rebound after each refresh, so the indicator reflects the current page count.
    fragmentWeaBinding.vpIndicator.setupWithViewPager(fragmentWeaBinding.vpagerOne)
  }

  lateinit var viewPagerAdapter: ViewPagerAdapter

  private fun initViewPager() {
    Timber.d("initpager")
    fragmentWeaBinding.apply {
      vpagerOne.apply {

        vpIndicator.setupWithViewPager(this)

        // The earlier listener is removed before a new one is added, so a rerun of initData leaves
        // only one.
        mPageListener?.let { vpIndicator.removeOnPageChangeListener(it) }
        vpIndicator.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
          override fun onPageScrollStateChanged(state: Int) {}
          override fun onPageScrolled(
                  position: Int,
                  positionOffset: Float,
                  positionOffsetPixels: Int
          ) {
          }

          override fun onPageSelected(position: Int) {
            vpIndicator.setIcon(mListCityAll.size)
            mFragmentIndex = position
            // Publishes the page to FocusCityActivity through its companion property.
            FocusCityActivity.currenposition = position
          }
        }.also { mPageListener = it })

        mPageTitle?.let { unregisterOnPageChangeCallback(it) }
        this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
            // A null city name shows as a single space.
            tvCity.text = mListCityAll[position].cityName ?: " "
            Timber.d("mListCityAll[position].cityName==${mListCityAll[position].cityName}")
            // Only page 0 shows imPosition, the mark for the first city.
            if (position == 0) {
              imPosition.visibility = View.VISIBLE
            } else{
              imPosition.visibility = View.GONE
            }
            // Tracks the adCode of the page currently shown.
            mAdCode = mListCityAll[position].adCode
          }
        }.also { mPageTitle = it })
      }

    }
  }

  inner class ViewPagerAdapter(fm: Fragment, val list: List<CityItem>) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
      return list.size
    }

    // Pages are keyed by the city at each place, so after the list changes no page keeps the
    // fragment of a city that is no longer there.
    override fun getItemId(position: Int): Long =
        "$position:${list[position].adCode}".hashCode().toLong()

    /**
     * Reports whether a kept fragment's id still matches some current position, so
     * FragmentStateAdapter drops the fragments of cities that moved or were removed.
     */
    override fun containsItem(itemId: Long): Boolean = list.indices.any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment {
      Timber.i("viewpager list size = " + list.size)
      // position is always below list.size here, so the modulo leaves it unchanged.
      val cityItem = list.get(position % list.size)

      var bundle = Bundle()
      // The new page gets its city through these argument keys.
      bundle.putString("FRAGMENT_AD_CODE", cityItem.adCode)
      bundle.putString("FRAGMENT_CITY", cityItem.cityName)
      val cityWeatherFragment = CityWeatherFragment()
      cityWeatherFragment.arguments = bundle
      return cityWeatherFragment
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onHandleMessage(message: SimpleMessage) {
    if (message.code == MSG_SELECT_WEATHER_PAGE) {//定位到消息中adCode对应的城市页
      // The list is rebuilt without notifying the adapter; the next onResume refreshes it through
      // setCityList and then jumps to the chosen index.
      mListCityAll.clear()
      mListCityAll.add(mFirstCity!!)
      mListCityAll.addAll(getSaveCityList())
      for (i in 0 until mListCityAll.size) {
        // When several entries share the adCode, the last match wins; when none matches,
        // mFragmentIndex keeps its old value.
        if (mListCityAll[i].adCode == message.msg) {
          mFragmentIndex = i
        }
      }
      Timber.i("主页接收消息，mFragmentIndex = $mFragmentIndex")
    }
    if (message.code == MSG_SELECT_WEATHER_PAGE_LOCATE) {//有定位权限时重新定位
      // Location restarts only when fine location is already granted; otherwise the message is
      // ignored.
      if (PermissionUtils.hasPermission(mContext!!, Manifest.permission.ACCESS_FINE_LOCATION)) {
        Timber.i("接收消息，触发重新定位")
        AMapLocationUtils.getInstance().startLocation()
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: String) {
    if (event == "GET_WEATHER") {
      Timber.d("initweatherfragmnet")
      // Reruns the whole setup: a new adapter replaces the old one, the stored listeners are
      // swapped rather than added twice, and seeding is skipped once its flag is set.
      initData(null)
    }
  }

}
