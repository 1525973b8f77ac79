/*
 * Shows an upgrade notice built from the UpgradeInfo in the fragment's arguments and lets the user
 * get the new version from an app market, a browser, or an in-app download. For an in-app
 * download, the fragment binds DownloadService and starts the download once the service connects.
 * The binder's callbacks then drive a progress bar and either switch the button to an install
 * action or, for forced upgrades, install right away. Installing first checks that the file's MD5
 * matches the expected value. The button's tag holds the upgrade or install state, and isShow is
 * set in onStart and cleared by the dismiss listener.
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
import com.dordezo.upgrade.UpgradeManager
import com.dordezo.upgrade.data.UpgradeChannel
import com.dordezo.upgrade.data.UpgradeInfo
import com.dordezo.upgrade.databinding.LibUpgradeDialogStyle0Binding
import com.dordezo.upgrade.net.IDownloadApk
import com.dordezo.upgrade.service.DownloadService
import com.dordezo.upgrade.service.DownloadService.DownloadBinder
import com.dordezo.upgrade.utils.ApkUtils
import com.th.supplement.utils.AppKit
import com.thread.oc.util.ChannelUtil
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import top.lormeren.app.ScaffoldConfig
import top.lormeren.utils.EncryptUtils
import top.lormeren.utils.Timber
import top.lormeren.utils.ToastUtils

class UpgradeDialogStyle0 : DialogFragment() {
    companion object {
        /**
         * Shared by every instance: set true in onStart and back to false when the dialog is
         * dismissed.
         */
        var isShow: Boolean = false
        /**
         * Arguments are attached only when non-null; initData looks for the UpgradeInfo parcelable
         * under "UPGRADE_DIALOG_VALUES".
         */
        fun newInstance(args: Bundle?): UpgradeDialogStyle0 {
            val fragment = UpgradeDialogStyle0()
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }

    private var mActivity: Activity? = null
    private var mUpgradeInfo: UpgradeInfo? = null
    private lateinit var binding: LibUpgradeDialogStyle0Binding

    // 最新版本的 APK 文件
    private var mApkFile: File? = null

    // 最新版本的 APK 文件的 MD5 值
    private var mApkMd5: String = ""
    /**
     * Kept so the dismiss listener can stop a download that is still running.
     */
    private var mDownloadBinder: DownloadBinder? = null
    /**
     * The download starts only after the service connects; a disconnect is ignored.
     */
    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            startDownloadApk(service as DownloadBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = activity
    }

    /**
     * Window settings are applied here because the dialog's window exists by onStart; the
     * transparent background leaves only the inflated layout visible.
     */
    override fun onStart() {
        super.onStart()
        isShow = true
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lateinit binding must be assigned here, before onViewCreated runs initData and
        // initEvents.
        binding = LibUpgradeDialogStyle0Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvents()
    }

    private fun initData() {
        // When the info is missing, dismiss() is requested but execution goes on; the let block
        // below is skipped and only the button tag is set.
        mUpgradeInfo = arguments?.getParcelable("UPGRADE_DIALOG_VALUES")
        if (mUpgradeInfo == null) {
            activity?.let { ToastUtils.show(it, getString(R.string.lib_upgrade_without_upgrade_info)) }
            dismiss()
        }
        mUpgradeInfo?.let {
            binding.tvTitle.text = it.title
            // The title template takes versionName first, so only the appended content template's
            // placeholders remain for the second format call, which fills apkSize and desc. If
            // either of those is blank, tvUpdateInfo keeps its layout text.
            var updateInfo = getString(R.string.lib_upgrade_style0_dialog_title).format(it.versionName)
            updateInfo += "\n" + getString(R.string.lib_upgrade_style0_dialog_content)
            if (it.apkSize.isNotBlank() && it.desc.isNotBlank()) {
                updateInfo = updateInfo.format(it.apkSize, it.desc)
                binding.tvUpdateInfo.text = updateInfo
            }
            // 如果不允许用户取消，不显示关闭按钮
            binding.llClose.visibility = if (it.isForced) View.GONE else View.VISIBLE
            // For a forced upgrade, hiding the close button and making the dialog non-cancelable
            // leaves no way to skip the upgrade.
            if (it.isForced) dialog?.setCancelable(false)
        }
        binding.btnOk.tag = "BTN_TYPE_UPGRADE"
    }

    private fun initEvents() {
        binding.apply {
            btnOk.setOnClickListener {
                // The tag starts as "BTN_TYPE_UPGRADE" and becomes "BTN_TYPE_INSTALL" only in
                // onFinish of a non-forced download.
                if (btnOk.tag == "BTN_TYPE_UPGRADE") {
                    getNewVersionApk()
                } else if (btnOk.tag == "BTN_TYPE_INSTALL") {
                    // 安装
                    val file = mApkFile
                    // mApkMd5 is non-blank only after a finished download, so a missing file or
                    // hash counts as a broken package.
                    if (file != null && mApkMd5.isNotBlank()) {
                        installApk(file, mApkMd5)
                    } else {
                        mApkFile?.deleteRecursively()
                        activity?.let { ToastUtils.show(it, getString(R.string.lib_upgrade_apk_broken)) }
                    }
                }
            }
            ivClose.setOnClickListener {
                dialog?.dismiss()
                dismissAllowingStateLoss()
            }
        }
        // Replacing the dialog's dismiss listener means onDismiss(it) must be called at the end to
        // pass the event on to the fragment's own handling. Before that, the listener cancels
        // network calls tagged "UPGRADE_TAG" and stops any running download.
        dialog?.setOnDismissListener {
            isShow = false
            UpgradeManager.mNetManager?.cancel("UPGRADE_TAG")
            // 停止下载
            mDownloadBinder?.stop(getString(R.string.cancel))
            // 删除不完整的下载
            val md5 = EncryptUtils.encryptMD5File2String(mApkFile).lowercase(Locale.getDefault())
            // The file is kept only when its lowercased MD5 equals mApkMd5; otherwise it is
            // treated as incomplete and deleted.
            if (mApkMd5 != md5) {
                mApkFile?.deleteRecursively()
            }
            onDismiss(it)
        }
    }

    private fun getNewVersionApk() {
        // A null info or any other channel does nothing.
        when (mUpgradeInfo?.upgradeChannel) {
            UpgradeChannel.MARKET -> goToMarket()
            UpgradeChannel.BROWSER -> goToWebBrowser()
            UpgradeChannel.INSIDE -> downloadApp()
            else -> {}
        }
    }

    /**
     * 跳转的浏览器网页下载
     */
    private fun goToWebBrowser() {
        mUpgradeInfo?.run {
            val uri = Uri.parse(apkUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            // A forced upgrade keeps the dialog open after opening the browser.
            if (!isForced) dismiss()
        }
    }

    /**
     * 跳转到应用市场更新应用
     */
    private fun goToMarket() {
        // Opens the market detail page for this application's package, using the market derived
        // from the current channel.
        AppKit.launchAppDetail(
            context,
            ChannelUtil.getPhoneMarket(ChannelUtil.getChannel()),
            ScaffoldConfig.getApplication().packageName
        )
    }

    /**
     * 应用内下载
     */
    private fun downloadApp() {
        // Binds with the application context; the binder arrives in conn.onServiceConnected, which
        // starts the download.
        DownloadService.bindService(requireActivity().applicationContext, conn)
    }

    private fun startDownloadApk(binder: DownloadBinder) {
        mDownloadBinder = binder
        mUpgradeInfo?.let { info ->
            binder.start(info, object : IDownloadApk {
                override fun onStart() {
                    // Each callback skips UI work once the fragment is being removed.
                    if (!isRemoving) {
                        binding.npb.visibility = View.VISIBLE
                        binding.btnOk.visibility = View.GONE
                    }
                }

                override fun setMax(totalSize: Long) {
                }

                override fun onProgress(progress: Float, totalSize: Long) {
                    if (!isRemoving) {
                        Timber.e("abc progress==$progress")
                        // The progress is scaled to a 0–100 bar, e.g. 0.456 becomes 45.6 and
                        // rounds to 46.
                        val value = (progress * 100).roundToInt()
                        binding.npb.progress = value
                        binding.npb.max = 100
                    }
                }

                // For a non-forced upgrade, the file and the lowercased expected MD5 are stored
                // for the install button. A forced upgrade installs at once and leaves mApkFile
                // null.
                override fun onFinish(file: File): Boolean {
                    if (!isRemoving) {
                        if (!info.isForced) {// 点击安装
                            binding.npb.visibility = View.GONE
                            binding.btnOk.visibility = View.VISIBLE
                            binding.btnOk.text = getString(R.string.lib_upgrade_install)
                            binding.btnOk.tag = "BTN_TYPE_INSTALL"
                            mApkFile = file
                            mApkMd5 = info.apkMd5.lowercase(Locale.getDefault())
                        } else {
                            installApk(file, info.apkMd5)
                        }
                    }
                    return false
                }

                override fun onError(error: Throwable) {
                    if (!isRemoving) {
                        // as the close button: the dialog's own dismiss listener clears isShow
                        dialog?.dismiss()
                        dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    /**
     * 安装
     * 比较文件 MD5 值，一致才安装，否则提示安装包损坏
     */
    fun installApk(apk: File, originMd5: String) {
        // Both hashes are lowercased, so "ABC1" and "abc1" match. On a mismatch the file is kept
        // and only a toast is shown.
        val md5 = EncryptUtils.encryptMD5File2String(apk).lowercase(Locale.getDefault())
        if (md5 == originMd5.lowercase(Locale.getDefault())) {
            activity?.let { ApkUtils.installApk(it, apk) }
        } else {
            activity?.let { ToastUtils.show(it, getString(R.string.lib_upgrade_apk_broken)) }
        }
    }
}
