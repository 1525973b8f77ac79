/*
 * Shows six life-index detail texts for a weather entry. The caller passes a LifeIndex serialized
 * as JSON under the "LIFE_EXTRA" extra; Gson parses it and initLifeData writes each detail string
 * into its own TextView. If the extra is absent, lifeIndex stays null and the views keep their
 * layout defaults.
 */
package com.mb.temperature.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.mb.temperature.R
import com.mb.temperature.bean.LifeIndex
import com.mb.temperature.databinding.WeatherLifeItemBinding
import top.lormeren.base.view.activity.SimpleActivity
import top.lormeren.utils.StatusBarUtils

class LifeListActivity : SimpleActivity() {

    private lateinit var binding: WeatherLifeItemBinding
    var lifeIndex: LifeIndex? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherLifeItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarBackgroundColor(this, ContextCompat.getColor(this, R.color.allBg))
        StatusBarUtils.setStatusBarTextBlack(this)

        binding.imBack.setOnClickListener {
            finish()
        }
        val lifeData = intent.getStringExtra("LIFE_EXTRA")

        lifeData?.let {
            lifeIndex = Gson().fromJson(lifeData, LifeIndex::class.java)
        }

        // The views are bound only when parsing produced an object.
        lifeIndex?.let { initLifeData(it) }
    }

    private fun initLifeData(life: LifeIndex) {
        // The mapping is fixed by position: dress, cold, cw, air, ex and uv details fill views 1
        // to 6 in that order.
        binding.tvDiscraption1.text = life.dress_detail
        binding.tvDiscraption2.text = life.cold_detail
        binding.tvDiscraption3.text = life.cw_detail
        binding.tvDiscraption4.text = life.air_detail
        binding.tvDiscraption5.text = life.ex_detail
        binding.tvDiscraption6.text = life.uv_detail

    }

}
