/*
 * Opens a debug screen only when the launch intent's data string passes a check against the "DA"
 * online config entry and the app's signing certificate; every failed check finishes the activity
 * before any layout is set. Once the check passes, the screen lists package, channel, version and
 * SDK details, binds a proxy switch to DebugUtils, and builds an editable list of domain keys from
 * the same JSON's "url" object. The save button registers each entry's chosen URL with
 * RetrofitUrlManager and closes the screen. Subclasses can add a layout through getLayout and fill
 * it in initData.
 */
package com.quadato.debug.ui.activity

import app.integrity.SignatureVerifier
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.th.supplement.utils.Kits
import com.thread.oc.util.ChannelUtil
import com.thread.oc.util.OnlineConfigHelper
import com.quadato.debug.R
import com.quadato.debug.entity.DebugUrl
import com.quadato.debug.ui.adapter.UrlEditAdapter
import com.quadato.debug.utils.DebugUtils
import dalvik.system.DexClassLoader
import org.json.JSONObject
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import top.lormeren.app.ScaffoldConfig
import top.lormeren.utils.AppUtils
import top.lormeren.utils.ReflectUtils
import top.lormeren.utils.Timber

open class DebugActivity : AppCompatActivity() {

    private var etAdConfig: EditText? = null
    private var flContent: FrameLayout? = null

    private var svContent: NestedScrollView? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // checkLegal has already called finish() on failure. Returning here keeps views from being
        // inflated and keeps unchecked JSON from reaching setUrl, which reuses the returned
        // object.
        val legal = checkLegal() ?: return
        setContentView(R.layout.activity_d)
        tvAppInfo = findViewById(R.id.tvAppInfo)
        rlvUrl = findViewById(R.id.rlvUrl)
        flContent = findViewById(R.id.flContent)
        svContent = findViewById(R.id.svContent)
        etAdConfig = findViewById(R.id.et_adConfig)
        swProxy = findViewById(R.id.swProxy)


        //保存所选地址后关闭页面
        findViewById<Button>(R.id.btnUrlSave).setOnClickListener {
            // Each entry is registered under its key with its url field, which starts as the first
            // of the reordered candidates in setUrl, so later requests for that key use this base
            // URL.
            urlEditAdapter?.baseList?.forEach {
                RetrofitUrlManager.getInstance().putDomain(it.key, it.url)
            }
            finish()
        }
        showBaseInfo()
        setUrl(legal)
        // Zero means no extra content. A nonzero layout id is inflated into flContent, and
        // initData runs only after that view exists.
        if (0 != getLayout()) {
            flContent?.addView(View.inflate(this, getLayout(), null))
            initData()
        }
    }

    /**
     * Checks run in order: intent data, the "DA" config value, a non-empty "key", then the signing
     * certificate. The key must equal DebugUtils.encryptContent(dataString, "<cert
     * SHA256>:<packageName>"), so a data string only opens the screen on a build with a matching
     * signature and package.
     */
    private fun checkLegal(): JSONObject? {
        val dataString = intent.dataString
        if (dataString.isNullOrEmpty()) {
            finish()
            return null
        }
        val value = OnlineConfigHelper.findConfigValue("DA")
        if (value.isNullOrEmpty()) {
            finish()
            return null
        }
        var key = ""
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(value)
            // getString throws when "key" is absent, so a missing key is handled the same way as
            // malformed JSON.
            key = jsonObject.getString("key")
        } catch (_: Throwable) {
            Timber.d("json 解析失败")
            finish()
            return null
        }
        if (key.isEmpty()) {
            finish()
            return null
        }
        val cert = SignatureVerifier.getRawCert()
        Timber.d("签名::::${cert}")
        if (cert == null) {
            finish()
            return null
        }
        val sha256 = SignatureVerifier.digest(cert, "SHA256")
        if (key != DebugUtils.encryptContent(dataString, sha256 + ":" + packageName)) {
            finish()
            return null
        }
        return jsonObject
    }

    private fun showBaseInfo() {

        val sb = StringBuilder()
        // The resource uses "__" as a line separator, and the text is rebuilt with CRLF so it
        // shows on several lines.
        val gitLog =
            resources.getText(com.th.supplement.R.string.git_log).toString().replace("__", "\r\n")

        // Class.forName throws when the stub class is absent, and that exception maps the flag to
        // false.
        val isStub = try {
            Class.forName("com.stub.StubApp")
            true
        } catch (e: Exception) {
            false
        }
        sb.append("是否加固:${if (isStub) "是" else "否"}\n")
        sb.append("包名:${packageName}\n")
        sb.append("渠道:${ChannelUtil.getChannel()}\n")

        val versionCode = AppUtils.getVersionCode(ScaffoldConfig.getApplication()).toString()
        val versionName = Kits.Package.getVersionName(ScaffoldConfig.getApplication()) ?: ""

        sb.append("版本号:${versionCode}\n")
        sb.append("版本名称:${versionName}\n")
        sb.append("渠道:${ChannelUtil.getChannel()}\n")

        // Checking for the class first sends a build without the push SDK straight to the catch.
        // The token is appended only when it is non-empty.
        try {
            Class.forName("com.umeng.message.PushAgent")
            val token = ReflectUtils
                .reflect("com.umeng.message.PushAgent")
                .method("getInstance", this)
                .method("getRegistrationId").get<String?>()
            if (!token.isNullOrEmpty()) {
                sb.append("友盟deviceToken:${token}\n")
                Timber.d("DebugActivity PushAgent 友盟deviceToken:${token}")
            }
        } catch (e: Throwable) {
            Timber.d("DebugActivity PushAgent 反射崩溃")
        }

        // Any missing class or member throws and skips the rest of this block, but the lines
        // already appended to sb stay.
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdManager")
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk")

            val sdkVersion =
                (ReflectUtils
                    .reflect("com.bytedance.sdk.openadsdk.TTAdSdk")
                    .method("getAdManager")
                    .method("getSDKVersion")
                    .get() as String?)

            if (!sdkVersion.isNullOrEmpty()) {
                sb.append("穿山甲SDKVersion:${sdkVersion}\n")
                Timber.d("DebugActivity 穿山甲SDKVersion:${sdkVersion}")
            }

            val pangleInstalled =
                (ReflectUtils
                    .reflect("com.bytedance.pangle.Zeus")
                    .method("isPluginInstalled", "com.byted.pangle").get() as Boolean)
            // When the plugin is not installed, a placeholder line is shown instead. Otherwise the
            // chain reaches through the plugin's class loader to read a string field, which is
            // appended only when it is non-empty.
            if (pangleInstalled) {
                val openadsdkPluginLoader = ReflectUtils
                    .reflect("com.bytedance.sdk.openadsdk.api.plugin.f")
                    .method("a", this).get()
                val mPluginClassLoader = ReflectUtils.reflect(openadsdkPluginLoader).method("b").get<DexClassLoader?>()
                val bxLoader = ReflectUtils
                    .reflect("com.bytedance.embedapplog.bx", mPluginClassLoader).method("a", this).get()
                val bxManager = ReflectUtils.reflect(bxLoader).method("b", this).get()
                val mOaid = ReflectUtils.reflect(bxManager).field("b").get<String?>()
                Timber.d("Mapa22 oaid 存在:${mOaid}")
                if (!mOaid.isNullOrEmpty()) {
                    sb.append("穿山甲oaid:${mOaid}\n")
                }
            } else {
                sb.append("穿山甲oaid:加载广告后重试\n")
            }
        } catch (e: Throwable) {
            Timber.d("DebugActivity PushAgent 反射崩溃")
        }





        sb.append(gitLog)
        tvAppInfo?.text = sb
        // The switch state is set before the listener is attached, so the initial setChecked does
        // not call setProxy.
        swProxy?.isChecked = DebugUtils.isProxy()
        swProxy?.setOnCheckedChangeListener { buttonView, isChecked -> DebugUtils.setProxy(isChecked) }
    }

    /**
     * Expects "url" to map each key to an array of strings, e.g. {"api":["A","B"]} becomes
     * DebugUrl("api", [A, B]). A value that is not an array throws and returns before any adapter
     * is set, so svContent is not made visible.
     */
    private fun setUrl(jsonObject: JSONObject) {
        val baseList = ArrayList<DebugUrl>()
        try {
            val urlObject = jsonObject.optJSONObject("url")
            if (urlObject != null) {
                for (key in urlObject.keys()) {
                    val jsonArray = urlObject.getJSONArray(key)
                    val urls = ArrayList<String>()
                    for (i in 0 until jsonArray.length()) {
                        urls.add(jsonArray.getString(i))
                    }
                    baseList.add(DebugUrl(key, urls))
                }
            }
        } catch (_: Exception) {
            return
        }

        // Reads RetrofitUrlManager's private domain map by reflection to learn the URL currently
        // registered for each key.
        val mDomainNameHub = ReflectUtils
            .reflect(RetrofitUrlManager.getInstance())
            .field("mDomainNameHub")
            .get<MutableMap<String?, Any?>>()

        val setList = ArrayList<DebugUrl>()

        // Keys that are not already registered with RetrofitUrlManager are left out, and so are
        // keys with an empty array.
        baseList.forEach {
            if (RetrofitUrlManager.getInstance().haveDomain(it.key)) {
                if ((it.urls?.size ?: 0) > 0) {
                    val urls = ArrayList<String>()
                    it.urls?.forEach{url->
                        if (mDomainNameHub[it.key].toString() == url){
                            urls.add(0,url)
                        }else{
                            urls.add(url)
                        }
                    }
                    setList.add(DebugUrl(it.key, urls, urls[0]))
                }
            }
        }

        urlEditAdapter = UrlEditAdapter(setList)
        rlvUrl?.adapter = urlEditAdapter
        svContent?.visibility = View.VISIBLE
    }

    private var urlEditAdapter: UrlEditAdapter? = null
    private var rlvUrl: RecyclerView? = null
    private var tvAppInfo: TextView? = null
    private var swProxy: Switch? = null

    /**
     * Returning 0 adds nothing to flContent and skips initData.
     */
    open fun getLayout(): Int = 0

    /**
     * Called after the subclass layout is inflated into flContent. By default it does nothing.
     */
    open fun initData() {

    }
}
