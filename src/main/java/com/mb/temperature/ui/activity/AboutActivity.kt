/*
 * About screen that shows the version and channel and wires its rows to actions. Taps copy the
 * feedback email, open the feedback form, open two web pages, or check for an app update. All
 * listeners are attached in onCreate, after the binding is inflated and set as content, and each
 * one either starts another activity or shows a toast.
 */
package com.mb.temperature.ui.activity

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.dordezo.upgrade.UpgradeManager
import com.dordezo.upgrade.callback.IServerCallBack
import com.mb.temperature.R
import com.mb.temperature.databinding.AboutBinding
import com.th.supplement.widget.SystemWebActivity
import com.thread.oc.util.ChannelUtil
import com.quadato.feedback.ui.activity.ModelFeedbackActivity

import top.lormeren.base.view.activity.SimpleActivity
import top.lormeren.utils.AnkoInternals
import top.lormeren.utils.StatusBarUtils
import top.lormeren.utils.SystemUtils
import top.lormeren.utils.ToastUtils
import top.lormeren.utils.Timber
import top.lormeren.utils.noFastClick

class AboutActivity : SimpleActivity() {

    private lateinit var binding: AboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The status bar gets the screen background colour with dark text, so the bar blends into
        // the page.
        StatusBarUtils.setStatusBarBackgroundColor(this, ContextCompat.getColor(this, R.color.allBg))
        StatusBarUtils.setStatusBarTextBlack(this)

        // The version number here is a literal, so it does not follow the build's version; only
        // the channel part is read at runtime.
        binding.textView5.text = "V2.0.0 " + ChannelUtil.getChannel()

        binding.imageView3.setOnClickListener {
            finish()
        }

        binding.tvEmail.setOnClickListener {
            SystemUtils.copyTextToBoard(this, getString(R.string.str_feedback_email))
            // The toast only confirms the copy; nothing is read back from the clipboard.
            ToastUtils.show(this, R.string.copy_to_clicpboad)
        }

        binding.liCityList2.setOnClickListener {
            // Opens the feedback form without extras.
            AnkoInternals.internalStartActivity(this, ModelFeedbackActivity::class.java, emptyArray())
        }

        binding.tvUser.setOnClickListener {
            // SystemWebActivity receives the page address under the "URL" extra key; the privacy
            // row below uses the same key.
            AnkoInternals.internalStartActivity(this, SystemWebActivity::class.java, arrayOf("URL" to "http://docs.example/useragreement/terms.html"))
        }

        binding.tvYinsi.setOnClickListener {
            AnkoInternals.internalStartActivity(this, SystemWebActivity::class.java, arrayOf("URL" to "http://docs.example/com.mb.temperature.html"))
        }

        // A new UpgradeManager bound to this activity is built on every tap, so no checker state
        // is kept between taps.
        binding.liCityList3.noFastClick {
            val upgradeManager = UpgradeManager.Builder()
                .setActivity(this)
                .build()
            //通过api检查版本
            upgradeManager.checkNewApp(object : IServerCallBack {
                override fun onError(error: Throwable) {
                }

                // Runs when the server reports nothing newer, showing a toast and writing a debug
                // log line.
                override fun noNewVersion() {
                    ToastUtils.show(this@AboutActivity, R.string.check_update_success)
                    Timber.d("hzf upgrade module:new version not found")
                }
            })
        }
    }
}
