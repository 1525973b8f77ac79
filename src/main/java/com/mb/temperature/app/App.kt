/*
 * Sets up the application at process start: attachBaseContext builds the AppDelegate, and onCreate
 * forwards to it, registers two Retrofit domain keys with OkHttp and Gson settings on
 * ScaffoldConfig, starts FeedbackLib, then fetches the online configuration on the IO dispatcher.
 * The fetch uses the cached parameters when offline or when the last successful fetch is recent
 * enough. Otherwise it asks LaunchService and caches a good result. Both paths end in
 * parseOnLineConfig, which stores the FANS value in the default MMKV store and marks
 * GET_ONLINECONFIG done.
 */
package com.mb.temperature.app

import android.app.Application
import android.content.Context
import com.mb.temperature.net.LaunchService
import com.tencent.mmkv.MMKV
import com.th.supplement.utils.Kits
import com.thread.oc.entity.OnlineConfigModel
import com.thread.oc.util.CacheHelper
import com.thread.oc.util.ChannelUtil
import com.thread.oc.util.OnlineConfigHelper
import com.thread.oc.util.ReviewControl
import com.quadato.feedback.FeedbackLib
import jonathanfinerty.once.Once
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import top.lormeren.app.ScaffoldConfig
import top.lormeren.delegate.AppDelegate
import top.lormeren.delegate.AppLifecycle
import top.lormeren.utils.NetUtils
import top.lormeren.utils.Timber
import java.util.concurrent.TimeUnit

class App:Application() {
    /**
     * Set in attachBaseContext, which runs before onCreate, so it exists when onCreate and
     * onTerminate forward to it.
     */
    private lateinit var mAppDelegate: AppLifecycle

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        mAppDelegate = AppDelegate.getInstance(base!!)
    }

    override fun onCreate() {
        super.onCreate()
        mAppDelegate.onCreate(this)
        setScaffoldConfig()
        FeedbackLib.initialize("http://feedback.example/")
        // Runs after setScaffoldConfig so the domain mapping and OkHttp hook are in place before
        // the service request is built.
        getOnlineConfig()
    }

    private fun setScaffoldConfig(){
        //动态替换域名：配置表、实时天气 和 其他
        RetrofitUrlManager.getInstance().putDomain("configKey", "http://settings-api.example:8081/")
        // RetrofitUrlManager swaps the base URL for requests that name these keys, so renaming a
        // key here means renaming it wherever requests use it.
        RetrofitUrlManager.getInstance().putDomain("weatherKey", "http://forecast-api.example:9972/")
        // with(builder) attaches RetrofitUrlManager to the OkHttp client so the domains above take
        // effect, and setLenient lets Gson accept loosely formed JSON.
        ScaffoldConfig.getInstance(this@App)
            .setOkhttpConfiguration { context, builder ->
                RetrofitUrlManager.getInstance().with(builder!!)
            }
            .setGsonConfiguration { context, builder ->
                builder.setLenient()
            }.debug(false)
    }

    private fun getOnlineConfig(){
        //获取在线配置
        CoroutineScope(Dispatchers.IO).launch {
            // Any failure, whether network or parsing, is logged and swallowed, so the stored FANS
            // value stays as it was.
            try {
                // If the device is offline, the last saved parameters are used instead. If that
                // call yields null, parseOnLineConfig does nothing.
                if (!NetUtils.networkIsConnect(this@App)) {
                    parseOnLineConfig(CacheHelper.getInstance().allOnlineParams)
                    return@launch
                }
                //根据审核状态决定配置表的拉取间隔（1小时或4小时）
                val protectHour = if (ReviewControl.isShen(this@App, false)) 1 else 4
                // The window is 1 hour when isShen is true and 4 hours otherwise. Example: a fetch
                // marked done 90 minutes ago is stale under 1 hour, so a new request is sent, but
                // under 4 hours the cache is used.
                if (Once.beenDone(TimeUnit.HOURS, protectHour.toLong(), "isShiedOnline")) {
                    parseOnLineConfig(CacheHelper.getInstance().allOnlineParams)
                    return@launch
                }
                // Sends the package name, the version code as text and the channel. Only status
                // 200 with a non-empty list is accepted, so any other reply keeps the old cache
                // and timestamp and the next launch retries.
                val result = ScaffoldConfig.getRepositoryManager().obtainRetrofitService(LaunchService::class.java)
                    .getOnlineConfig(this@App.packageName, Kits.Package.getVersionCode(ScaffoldConfig.getApplication()).toString(), ChannelUtil.getChannel())
                //请求成功后解析数据
                if (result.status == 200 && !result.data.isNullOrEmpty()) {
                    CacheHelper.getInstance().saveOnlineParams(result.data)
                    // Marked only after saving, so a failed or empty reply does not start the wait
                    // window.
                    Once.markDone("isShiedOnline")
                    parseOnLineConfig(result.data)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Returning early on null leaves GET_ONLINECONFIG unmarked, so that flag is set only once a
     * list has been parsed.
     */
    private fun parseOnLineConfig(data: List<OnlineConfigModel>?){
        if(data == null)return
        val config = OnlineConfigHelper.findConfigValue("FANS", data)
        // The default MMKV store written here is the same one the companion's mmkv returns.
        MMKV.defaultMMKV().encode("FANS", config)
        Once.markDone("GET_ONLINECONFIG")
    }

    override fun onTerminate() {
        super.onTerminate()
        mAppDelegate.onTerminate(this)
    }

    companion object{
        /**
         * Lazy, so MMKV.defaultMMKV() is first called on first use of App.mmkv rather than when
         * the class loads.
         */
        val mmkv by lazy { MMKV.defaultMMKV() }
    }

}
