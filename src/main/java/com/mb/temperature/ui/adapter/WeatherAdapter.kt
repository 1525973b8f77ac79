/*
 * Binds hourly forecast rows into forecast_item, showing the hour, the temperature in ℃ and a sky
 * icon looked up by name.
 */
package com.mb.temperature.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.mb.temperature.R
import com.mb.temperature.bean.Hourly
import top.lormeren.app.ScaffoldConfig
import top.lormeren.base.view.adapter.listadapter.SimpleRecyclerAdapter
import top.lormeren.base.view.adapter.viewholder.BaseViewHolder

class  WeatherAdapter(list: List<Hourly>):SimpleRecyclerAdapter<Hourly>(list) {
    override fun setData(holder: BaseViewHolder<Hourly>, data: Hourly?, viewType: Int, position: Int) {
        // After the base bind, the hour text keeps the characters from index 8 onward and appends
        // :00. A ten-character hour value therefore shows only its last two characters, for
        // example 14:00.
        super.setData(holder, data, viewType, position)
        (holder.getView(R.id.tv_time_1) as TextView).text = data?.hour.toString().substring(8)+":00"
        (holder.getView(R.id.tv_tump_1) as TextView).text = data?.temperature.toString()+"℃"
        val resources = holder.itemView.resources
        // The icon name is weather_ followed by sky_code, resolved as a mipmap in the
        // application's package.
        val skyCon = "weather_" + data?.sky_code
        val drawableId = resources.getIdentifier(
            skyCon,
            "mipmap", ScaffoldConfig.getApplication().packageName
        )
        (holder.getView(R.id.iv_sky) as ImageView).setImageResource(drawableId)

    }

    override fun getLayoutRes(viewType: Int): Int {
       return R.layout.forecast_item
    }
}
