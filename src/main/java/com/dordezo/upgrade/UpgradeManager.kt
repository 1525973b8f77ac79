/*
 * Checks a server for a newer app version or an unread server notice, and shows the matching
 * dialog fragment. A Builder checks the activity and both URLs, then constructs an UpgradeManager,
 * which also stores the builder's net manager in the shared companion field. checkNewApp or
 * checkServerDialog posts a request on a new thread, parses the JSON into ApiResult, keeps the
 * data and reports hasNew, a "nothing new" call or onError to the IServerCallBack. A caller that
 * receives hasNew then calls showDialogFragment with the given Type, which reads the data stored
 * by the earlier check.
 */
package com.dordezo.upgrade

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dordezo.upgrade.callback.DialogCallBackDefaultImpl
import com.dordezo.upgrade.callback.IServerCallBack
import com.dordezo.upgrade.callback.IServerCallBack.Type
import com.dordezo.upgrade.callback.UpgradeCallBackDefaultImpl
import com.dordezo.upgrade.data.DialogInfo
import com.dordezo.upgrade.data.UpgradeInfo
import com.dordezo.upgrade.net.INet
import com.dordezo.upgrade.net.INetManager
import com.dordezo.upgrade.net.OKHttpNetManager
import com.dordezo.upgrade.service.DownloadService
import com.dordezo.upgrade.ui.ServerDialogStyle0
import com.dordezo.upgrade.ui.UpgradeDialogStyle0
import com.dordezo.upgrade.ui.UpgradeDialogStyle1
import com.tencent.mmkv.MMKV
import com.th.supplement.net.ApiResult
import java.security.InvalidParameterException
import kotlin.concurrent.thread
import top.lormeren.utils.AppUtils
import top.lormeren.utils.Timber

/**
 * Only Builder.build can create an instance, so its checks run before any instance exists.
 */
class UpgradeManager private constructor(builder: Builder) {
    private var mActivity: Activity? = null
    private var mUpgradeInfoUrl: String = ""
    private var mServerDialogUrl: String = ""
    /**
     * Both info fields stay null until a successful check fills them; the show methods read them
     * without re-fetching.
     */
    private var mUpgradeInfo: UpgradeInfo? = null
    private var mServerDialogInfo: DialogInfo? = null

    init {
        this.mActivity = builder.getActivity()
        // The field is shared by all instances, so each new manager replaces the net manager used
        // by every other one.
        UpgradeManager.mNetManager = builder.getNetManager()
        this.mUpgradeInfoUrl = builder.getUpgradeInfoUrl()
        this.mServerDialogUrl = builder.getServerDialogUrl()
    }

    companion object {
        const val UPGRADE_TAG = "UPGRADE_TAG"
        const val UPGRADE_DIALOG_VALUES = "UPGRADE_DIALOG_VALUES"
        const val SERVER_DIALOG_VALUES = "SERVER_DIALOG_VALUES"
        /**
         * Written only by the constructor.
         */
        var mNetManager: INetManager? = null
            private set
    }

    /**
     * onBefore runs on the caller's thread. The other callbacks run on whatever thread the INet
     * implementation reports on.
     */
    fun checkNewApp(callback: IServerCallBack = UpgradeCallBackDefaultImpl()) {
        callback.onBefore()
        // If a download is running or an upgrade dialog is open, no request is sent. onAfter still
        // pairs with onBefore.
        if (DownloadService.isRunning || UpgradeDialogStyle0.isShow) {
            callback.onAfter()
            Toast.makeText(this@UpgradeManager.mActivity, "应用正在更新", Toast.LENGTH_SHORT).show()
            return
        }

        //开启线程请求数据，回调结果
        thread(name = null, priority = -1, isDaemon = false, contextClassLoader = null) {
            // If mNetManager is null, the safe call skips the request and no further callback
            // fires. On success, onAfter is called before the result is parsed, so hasNew or the
            // error comes after it.
            mNetManager?.asyncPost(mUpgradeInfoUrl, UPGRADE_TAG, object : INet {
                override fun onResponse(result: String) {
                    callback.onAfter()
                    processUpgradeInfoFromServer(result, callback)
                }

                override fun onError(error: Throwable) {
                    callback.onAfter()
                    callback.onError(error)
                }
            })
        }
    }

    fun checkServerDialog(callback: IServerCallBack = DialogCallBackDefaultImpl()) {
        callback.onBefore()
        //开启线程请求数据，回调结果
        thread(name = null, priority = -1, isDaemon = false, contextClassLoader = null) {
            mNetManager?.asyncServerDialogPost(mServerDialogUrl, object : INet {
                override fun onResponse(result: String) {
                    callback.onAfter()
                    processDialogInfoFromServer(result, callback)
                }

                override fun onError(error: Throwable) {
                    callback.onAfter()
                    callback.onError(error)
                }
            })
        }
    }

    /**
     * Parses an ApiResult<DialogInfo>. A notice counts as new only when its id is greater than the
     * id stored under "READ_NOTIFICATION", which defaults to 0. For example, id 5 against a stored
     * 3 gives hasNew, and id 3 gives noServerDialog.
     */
    private fun processDialogInfoFromServer(result: String, callback: IServerCallBack) {
        try {
            Timber.e("hzf notification result==$result")
            val apiResult = Gson()
                .fromJson<ApiResult<DialogInfo>>(result, object : TypeToken<ApiResult<DialogInfo>>() {}.type)

            if (apiResult.status == 200 && apiResult.data != null) {
                mServerDialogInfo = apiResult.data
                val lastReadNoticeId = MMKV.defaultMMKV().decodeInt("READ_NOTIFICATION", 0)
                // A null id is treated as 0, which is never greater than the default of 0.
                if ((mServerDialogInfo?.id
                        ?: 0) > lastReadNoticeId
                ) {//是最新的通知
                    callback.hasNew(this, Type.TYPE_DIALOG)
                } else {
                    callback.noServerDialog()
                }
            } else {
                val errorMsg = "status==" + apiResult.status + " data==" + apiResult.data
                // Status 200 with no data means there is no notice, not an error. Any other status
                // becomes an error, for example "status==500 data==null".
                if (apiResult.status == 200 && apiResult.data == null) {
                    callback.noServerDialog()
                } else {
                    callback.onError(Throwable(errorMsg))
                }
            }
        } catch (t: Throwable) {
            // JSON parse failures and exceptions thrown inside callbacks are routed here.
            callback.onError(t)
        }
    }

    /**
     * Parses an ApiResult<UpgradeInfo> and compares its versionCode with the installed app's
     * version code. For example, server 42 against installed 41 gives hasNew, and 41 against 41
     * gives noNewVersion.
     */
    private fun processUpgradeInfoFromServer(result: String, callback: IServerCallBack) {
        try {
            Timber.e("hzf upgrade result==$result")
            val apiResult = Gson()
                .fromJson<ApiResult<UpgradeInfo>>(result, object : TypeToken<ApiResult<UpgradeInfo>>() {}.type)

            if (apiResult.status == 200 && apiResult.data != null) {
                mUpgradeInfo = apiResult.data
                // A null versionCode counts as 0. If mActivity is null, !! throws, and the catch
                // below turns that into onError.
                if ((mUpgradeInfo?.versionCode ?: 0) > AppUtils.getVersionCode(mActivity!!)) {
                    callback.hasNew(this, Type.TYPE_UPGRADE)
                } else {
                    callback.noNewVersion()
                }
            } else {
                val errorMsg = "status==" + apiResult.status + " data==" + apiResult.data
                // Status 200 with null data is reported as "no new version" rather than as an
                // error.
                if (apiResult.status == 200 && apiResult.data == null) {
                    callback.noNewVersion()
                } else {
                    callback.onError(Throwable(errorMsg))
                }
            }
        } catch (t: Throwable) {
            callback.onError(t)
        }
    }

    /**
     * Call only after hasNew for the same Type, because the fragments are built from the info
     * stored by that check.
     */
    fun showDialogFragment(type: Type) {
        //检查参数，如果没有必须的参数直接抛异常
        verifyParams().apply {
            if (this.first) {
                // A missing activity or a blank URL throws here, before any dialog is created.
                throw InvalidParameterException(this.second)
            }
        }
        //界面已关闭时不弹窗
        if (mActivity == null || mActivity!!.isFinishing) return

        // Sets mNetManager on UpgradeInfo's static field before any dialog is created.
        UpgradeInfo.httpManager = mNetManager
        when (type) {
            Type.TYPE_UPGRADE -> showUpgradeFragment()
            Type.TYPE_DIALOG -> showServerDialogFragment()
        }
    }

    /**
     * ui == 1 selects style 1. Any other value, including a null ui or null info, falls back to
     * style 0. The cast throws ClassCastException if the activity is not a FragmentActivity.
     */
    private fun showUpgradeFragment() {
        val oBundle = Bundle()
        oBundle.putParcelable(UPGRADE_DIALOG_VALUES, this.mUpgradeInfo)
        when (this.mUpgradeInfo?.ui) {
            1 -> {
                UpgradeDialogStyle1.newInstance(oBundle)
                    .show((mActivity as FragmentActivity).supportFragmentManager, "dialog")
            }
            else -> {
                UpgradeDialogStyle0.newInstance(oBundle)
                    .show((mActivity as FragmentActivity).supportFragmentManager, "dialog")
            }
        }
    }

    /**
     * Puts the stored notice under SERVER_DIALOG_VALUES and shows it with the tag "server_dialog".
     */
    private fun showServerDialogFragment() {
        val bundle = Bundle()
        when (this.mUpgradeInfo?.ui) {
            1 -> {
                bundle.putParcelable(SERVER_DIALOG_VALUES, this.mServerDialogInfo)
                ServerDialogStyle0.newInstance(bundle)
                    .show((mActivity as FragmentActivity).supportFragmentManager, "server_dialog")
            }
            else -> {
                bundle.putParcelable(SERVER_DIALOG_VALUES, this.mServerDialogInfo)
                ServerDialogStyle0.newInstance(bundle)
                    .show((mActivity as FragmentActivity).supportFragmentManager, "server_dialog")
            }
        }
    }

    /**
     * Returns whether anything is missing, and a message naming the missing items. For example, a
     * null activity plus a blank upgrade URL gives (true, "...activity upgradeInfoUrl"). The
     * message is built even when nothing is missing.
     */
    private fun verifyParams(): Pair<Boolean, String> {
        var param = ""
        var isMiss = false
        if (mActivity == null) {
            param += "activity "
            isMiss = true
        }
        if (mUpgradeInfoUrl.isBlank()) {
            param += "upgradeInfoUrl"
            isMiss = true
        }
        if (mServerDialogUrl.isBlank()) {
            param += "serverDialogUrl"
            isMiss = true
        }
        val errMsg = "缺少重要参数：%s".format(param)
        return Pair(isMiss, errMsg)
    }

    class Builder {
        private var activity: Activity? = null
        /**
         * Defaults to the OkHttp singleton. Passing null here leaves both check methods with
         * nothing to call.
         */
        private var netManager: INetManager? = OKHttpNetManager.instance
        /**
         * Both URLs have non-blank defaults, so with no setters called, only a missing activity
         * fails build.
         */
        private var upgradeInfoUrl = "http://update.vendor.example/appmanage/app/version/v1/latest"
        private var serverDialogUrl = "http://update.vendor.example/appmanage/server/notify"

        fun getActivity(): Activity? = activity
        fun getNetManager(): INetManager? = netManager
        fun getUpgradeInfoUrl(): String = upgradeInfoUrl
        fun getServerDialogUrl(): String = serverDialogUrl

        fun setActivity(activity: Activity?): Builder {
            this.activity = activity
            return this
        }

        fun setNetManager(netManager: INetManager?): Builder {
            this.netManager = netManager
            return this
        }

        fun setUpgradeInfoUrl(upgradeInfoUrl: String): Builder {
            this.upgradeInfoUrl = upgradeInfoUrl
            return this
        }

        fun setServerDialogUrl(serverDialogUrl: String): Builder {
            this.serverDialogUrl = serverDialogUrl
            return this
        }

        /**
         * Runs the same checks as UpgradeManager.verifyParams, so a built manager starts with a
         * non-null activity and non-blank URLs.
         */
        fun build(): UpgradeManager {
            //检查参数，如果没有必须的参数直接抛异常
            verifyParams().apply {
                if (this.first) {
                    throw InvalidParameterException(this.second)
                }
            }
            return UpgradeManager(this)
        }

        /**
         * Mirrors the outer verifyParams, but reads the builder's own fields.
         */
        private fun verifyParams(): Pair<Boolean, String> {
            var param = ""
            var isMiss = false
            if (activity == null) {
                param += "activity "
                isMiss = true
            }
            if (upgradeInfoUrl.isBlank()) {
                param += "upgradeInfoUrl"
                isMiss = true
            }
            if (serverDialogUrl.isBlank()) {
                param += "serverDialogUrl"
                isMiss = true
            }
            val errMsg = "缺少重要参数：%s".format(param)
            return Pair(isMiss, errMsg)
        }
    }
}
