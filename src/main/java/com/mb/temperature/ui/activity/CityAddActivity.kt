/*
 * Lets the user pick a city to follow, from a fixed hot-city list or from a live database search.
 * On open, initData fills the hot-city list from getHotcity1. Typing non-empty text hides that
 * panel and runs searchCityLocal: the DAO query runs on the IO dispatcher, and its results go to
 * the search adapter on the main thread. Tapping a row in either list turns the CityBean2 into a
 * CityItem, passes it to putCity and closes the screen. Clearing the text brings the hot-city
 * panel back.
 */
package com.mb.temperature.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.mb.temperature.R
import com.mb.temperature.bean.CityItem
import com.mb.temperature.data.AppDataBase
import com.mb.temperature.data.CityBean2
import com.mb.temperature.databinding.CityAdd2Binding
import com.mb.temperature.ui.adapter.CityNameAdapter
import com.mb.temperature.ui.adapter.CityNameAdapter2
import com.mb.temperature.utils.getHotcity1
import com.mb.temperature.utils.putCity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import top.lormeren.base.view.activity.SimpleActivity
import top.lormeren.extension.launch
import top.lormeren.utils.StatusBarUtils
import top.lormeren.utils.Timber

class CityAddActivity : SimpleActivity() {

    /**
     * The DAO is resolved lazily from the database singleton, so the first access happens inside
     * searchCityLocal on an IO thread.
     */
    private val mDao2 by lazy {
        AppDataBase.getInstance().cityBeanDao2
    }

    /**
     * Backs recycleView2 with hot cities; it is filled once, by initData.
     */
    private val cityNameAdapter2: CityNameAdapter2 by lazy {
        CityNameAdapter2(mutableListOf())
    }
    /**
     * Backs recycleView123 with search results; its data is replaced after every completed query.
     */
    internal val cityNameAdapter: CityNameAdapter by lazy {
        CityNameAdapter(mutableListOf())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // With a non-activity context, Android requires FLAG_ACTIVITY_NEW_TASK, which this
            // intent does not set.
            context.startActivity(Intent(context, CityAddActivity::class.java))
        }
    }

    private val binding: CityAdd2Binding by lazy {
        CityAdd2Binding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initEvent()
        // The adapters are attached before initData so that resetData updates lists already bound
        // to their views.
        binding.recycleView2.adapter = cityNameAdapter2
        binding.recycleView123.adapter = cityNameAdapter
        initData()
        StatusBarUtils.setStatusBarBackgroundColor(this, ContextCompat.getColor(this, R.color.allBg))
        StatusBarUtils.setStatusBarTextBlack(this)
    }

    private fun initEvent() {

        binding.imBack.setOnClickListener {
            finish()
        }

        binding.editTextTextPersonName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or cleared field shows the hot-city panel (binding.linear) again; the
                // last search results stay in cityNameAdapter, only hidden.
                if (s.isNullOrEmpty()) {
                    binding.recycleView123.isVisible = false
                    binding.linear.isVisible = true
                } else {
                    binding.linear.isVisible = false
                    binding.recycleView123.isVisible = true
                    // Every non-empty change starts a new query and cancels the one before, so only
                    // the latest text's results are shown.
                    searchCityLocal(binding.editTextTextPersonName.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        //在adapter中设置监听事件
        cityNameAdapter.setOnItemClickListener {
            // Both lists share this behaviour: a null row is ignored, otherwise the city is saved
            // and the activity finishes, returning to the previous screen.
            onClick { _, _, data, _ ->
                data?.let { cityBean ->
                    insertFoucsCity(cityBean)
                    finish()
                }
            }
        }
        cityNameAdapter2.setOnItemClickListener {
            onClick { _, _, data, _ ->
                data?.let { cityBean ->
                    insertFoucsCity(cityBean)
                    finish()
                }
            }
        }
    }


    private fun initData() {
        //先构造一个list，定义为数组list，就是支持增删改查的集合。
        val returnData = arrayListOf<CityBean2>()
        //然后将热门城市的数据添加到returnData中。
        returnData.addAll(getHotcity1())
        //最后，将returnData调用我们adapter中的resetData方法，传进去，adapter会对数据集合进行处理后绑定。
        cityNameAdapter2.resetData(returnData)
    }


    private var mSearch: Job? = null

    private fun searchCityLocal(cityName: String) {
        // mSearch only ever holds the most recent job, and the safe call skips the cancel on the
        // first search.
        mSearch?.cancel()
        mSearch = launch(Dispatchers.IO, {
            //协程都扔到IO线程进行处理。
            val searchCity = mDao2.getSearchCity(cityName)
            // Adapter updates must happen on the main thread, so the query result is handed back
            // there before resetData.
            withContext(Dispatchers.Main) {
                Timber.i("查询到的城市：$searchCity")
                cityNameAdapter.resetData(searchCity)
            }
        }, { _: CoroutineScope, error: Throwable ->
            // 在这里处理job的异常
            error.printStackTrace()
        })
    }

    //把点击的那个bean的数据添加到关注地区。
    internal fun insertFoucsCity(cityBean: CityBean2) {
        // Only the name and code are carried over, for example area becomes cityName and
        // area_adcode becomes adCode; no other fields of the bean are copied.
        val foucsCity = CityItem()
        foucsCity.cityName = cityBean.area
        foucsCity.adCode = cityBean.area_adcode
        //把关注地区封装好，然后我们调用utils包下的putCity进行添加
        putCity(foucsCity)
        Timber.i("添加到关注地区的：$foucsCity")
    }
}
