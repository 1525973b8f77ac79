/*
 * Shows a centered upgrade prompt with a transparent background, filled from an UpgradeInfo passed
 * in its arguments. The upgrade button sends the user to an in-app download, a market page or the
 * browser, depending on the info's channel. For in-app downloads it binds DownloadService, drives
 * the progress views from the service's callbacks, hashes the finished file and switches the
 * button's tag from upgrade to install. The install click hashes the file again and passes it to
 * ApkUtils only when the hash matches the expected MD5. The companion flag isShow is set in
 * onStart and cleared by the dismiss listener, and some download callbacks check it before
 * updating views.
 */
package com.dordezo.upgrade.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dordezo.upgrade.R
import com.dordezo.upgrade.data.UpgradeChannel
import com.dordezo.upgrade.data.UpgradeInfo
import com.dordezo.upgrade.databinding.LibUpgradeDialogStyle1Binding
import com.dordezo.upgrade.net.IDownloadApk
import com.dordezo.upgrade.service.DownloadService
import com.dordezo.upgrade.utils.ApkUtils
import com.th.supplement.utils.AppKit
import com.thread.oc.util.ChannelUtil
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import top.lormeren.app.ScaffoldConfig
import top.lormeren.utils.EncryptUtils
import top.lormeren.utils.ToastUtils

class UpgradeDialogStyle1 :DialogFragment(){
    companion object{
        /**
         * Arguments are attached only when they are non-null. initData reads the UpgradeInfo under
         * "UPGRADE_DIALOG_VALUES", and if it is missing the dialog dismisses itself.
         */
        fun newInstance(args: Bundle?): UpgradeDialogStyle1 {
            val fragment=UpgradeDialogStyle1()
            args?.let {
                fragment.arguments = args
            }
            return fragment
        }
        /**
         * Lives in the companion, so all instances share it. It is true from onStart until the
         * dismiss listener runs, and the progress and finish callbacks read it before touching
         * views.
         */
        var isShow = false
    }

    private lateinit var binding: LibUpgradeDialogStyle1Binding
    private var mActivity: Activity? = null
    private var mUpgradeInfo: UpgradeInfo? = null
    private var mDownloadBinder: DownloadService.DownloadBinder? = null
    private var mApkFile: File? = null
    /**
     * Holds the lowercased MD5 of the downloaded file, computed in onFinish. It stays empty until
     * a download finishes, and the install branch treats an empty value as a failure.
     */
    private var mApkMd5: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = activity
    }

    override fun onStart() {
        super.onStart()
        isShow = true
        // Taps outside the dialog do not dismiss it. For forced upgrades, initData also makes the
        // dialog non-cancelable and hides the close icon.
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater passed in, and
        // does not attach the view to container.
        binding=LibUpgradeDialogStyle1Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvents()
    }

    private fun initData() {
        // When the argument is missing, the run block shows a toast and dismisses. Its Unit result
        // fails the safe cast, so mUpgradeInfo ends up null and the binding below is skipped.
        mUpgradeInfo=(arguments?.getParcelable<UpgradeInfo>("UPGRADE_DIALOG_VALUES")
            ?:run {
                activity?.let {
                    ToastUtils.show(it, getString(R.string.lib_upgrade_without_upgrade_info))
                }
                dismiss()
            }) as? UpgradeInfo

        mUpgradeInfo?.let {
            binding.tvTitle.text=it.title
            binding.tvVersion.text=it.versionName
            binding.tvApkSize.text=String.format(getString(R.string.lib_upgrade_style1_apk_size),it.apkSize)
            binding.tvUpgradeDesc.text=String.format(getString(R.string.lib_upgrade_style1_version_desc),it.desc)
            binding.ivClose.visibility=if (it.isForced) View.GONE else View.VISIBLE
            if (it.isForced){
                dialog?.setCancelable(false)
            }
        }
        // The tag holds the button's state. "BTN_TYPE_UPGRADE" starts a download or a redirect,
        // and onFinish changes it to "BTN_TYPE_INSTALL".
        binding.tvUpgrade.tag= "BTN_TYPE_UPGRADE"
    }

    private fun initEvents() {
        binding.tvUpgrade.setOnClickListener {
            if (binding.tvUpgrade.tag=="BTN_TYPE_UPGRADE"){
                getNewVersionApk()
            } else if (binding.tvUpgrade.tag=="BTN_TYPE_INSTALL"){
                val expectedMd5 = mUpgradeInfo?.apkMd5.orEmpty()
                // Install is refused when no file was downloaded, no hash was computed, or the
                // info has no expected MD5. Any downloaded file is then deleted and the dialog
                // closes.
                if (mApkFile==null || mApkMd5.isBlank() || expectedMd5.isBlank()){
                    mApkFile?.deleteRecursively()
                    activity?.let {
                        ToastUtils.show(it,getString(R.string.lib_upgrade_failure))
                    }
                    dismissAllowingStateLoss()
                }else{
                    installApk(mApkFile!!,expectedMd5)
                }
            }
        }

        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
            dismissAllowingStateLoss()
        }

        // Replaces the dialog's dismiss listener so that isShow is reset, then forwards to the
        // fragment's own onDismiss.
        dialog?.setOnDismissListener {
            isShow=false
            onDismiss(it)
        }
    }

    private fun getNewVersionApk() {
        // A null info or an unlisted channel does nothing.
        when(mUpgradeInfo?.upgradeChannel){
            UpgradeChannel.INSIDE->downloadApp()
            UpgradeChannel.MARKET->goToMarket()
            UpgradeChannel.BROWSER->goToWebBrowser()
            else -> {}
        }
    }

    /**
     * 通过浏览器下载
     */
    private fun goToWebBrowser() {
        mUpgradeInfo?.let {
            val uri = Uri.parse(it.apkUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            // For forced upgrades the dialog stays open after the browser is launched.
            if (!it.isForced){
                dismiss()
            }
        }
    }

    /**
     * 应用市场
     */
    private fun goToMarket() {
        // The build channel is mapped to a phone market name. AppKit uses that name and the
        // application's package name to open the app's detail page.
        var channel = ChannelUtil.getChannel()
        channel = ChannelUtil.getPhoneMarket(channel)
        AppKit.launchAppDetail(context, channel, ScaffoldConfig.getApplication().packageName)
    }

    /**
     * 在App内部下载
     */
    private fun downloadApp(){
        // Binds with the application context. The download only starts once conn receives the
        // binder.
        DownloadService.bindService(requireActivity().applicationContext,conn)
    }

    private val conn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The binder is cast to DownloadService.DownloadBinder, so a binder of any other type
            // throws here.
            startDownloadApk(service as DownloadService.DownloadBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    private fun startDownloadApk(binder: DownloadService.DownloadBinder) {
        mDownloadBinder = binder
        mUpgradeInfo?.let { info ->
            binder.start(info, object : IDownloadApk {
                override fun setMax(totalSize: Long) {

                }

                override fun onStart() {
                    // isRemoving stops view updates while the fragment is being removed.
                    if (!isRemoving){
                        binding.groupProgressBar.visibility=View.VISIBLE
                        binding.tvPercent.text="0%"
                        binding.tvUpgrade.visibility=View.INVISIBLE
                    }
                }

                override fun onProgress(progress: Float, totalSize: Long) {
                    if (!isRemoving && isShow){
                        // progress is a fraction. For example, 0.456 times 100 rounds to 46, which
                        // drives both the text and the bar.
                        val per=(progress*100).roundToInt()
                        binding.tvPercent.text="$per${getString(R.string.lib_upgrade_percent_unit)}"
                        binding.progressBar.progress=per
                    }
                }

                override fun onFinish(file: File): Boolean {
                    mApkFile = file
                    // The hash is lowercased with the default locale so it can be compared with
                    // the lowercased expected value.
                    mApkMd5 = EncryptUtils.encryptMD5File2String(file).lowercase(Locale.getDefault())
                    if (isShow){
                        binding.groupProgressBar.visibility=View.GONE
                        binding.tvUpgrade.visibility=View.VISIBLE
                        binding.tvUpgrade.text=getString(R.string.lib_upgrade_install)
                        binding.tvUpgrade.tag="BTN_TYPE_INSTALL"
                    }


                    // If the expected MD5 is blank, the file is deleted. If the hashes differ, a
                    // failure toast is shown and the dialog closes. Both of these paths return
                    // true. A match, or a fragment that is being removed, returns false.
                    if (!isRemoving){
                        if (info.apkMd5.isBlank()){
                            file.deleteRecursively()
                            return true
                        }else{
                            if (info.apkMd5.lowercase(Locale.getDefault())!=mApkMd5){
                                activity?.let {
                                    ToastUtils.show(it,getString(R.string.lib_upgrade_failure))
                                }
                                dismissAllowingStateLoss()
                                return true
                            }
                        }
                    }
                    return false
                }

                override fun onError(error: Throwable) {
                    if (!isRemoving) {
                        dismissAllowingStateLoss()
                    }
                }

            })
        }
    }

    private fun installApk(apk: File, originMd5: String) {
        // The file is hashed again here instead of reusing mApkMd5, so a file that changed after
        // download does not match. Both sides are lowercased, so "AB12" and "ab12" compare equal.
        val fileMd5 = EncryptUtils.encryptMD5File2String(apk).lowercase(Locale.getDefault())
        val expectedMd5 = originMd5.lowercase(Locale.getDefault())

        if (fileMd5 == expectedMd5) {
            activity?.let {
                ApkUtils.installApk(it, apk)
            }
        } else {
            activity?.let {
                ToastUtils.show(
                    it,
                    getString(R.string.lib_upgrade_failure)
                )
            }
            dismissAllowingStateLoss()
        }
    }

}
