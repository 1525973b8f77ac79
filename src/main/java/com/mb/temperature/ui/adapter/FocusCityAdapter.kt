/*
 * Lists CityItem rows with a name, a temperature and a weather icon, and marks one row as
 * selected. getItemViewType takes each item's type, which picks the layout and decides whether the
 * delete icon is toggled. defItem holds the selected position: it starts from FocusCityActivity's
 * current position and changes through setDefSelect, which rebinds every row.
 */
package com.mb.temperature.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.mb.temperature.R
import com.mb.temperature.bean.CityItem
import com.mb.temperature.ui.activity.FocusCityActivity
import top.lormeren.base.view.adapter.listadapter.SimpleRecyclerAdapter
import top.lormeren.base.view.adapter.viewholder.BaseViewHolder

class FocusCityAdapter(list: List<CityItem>): SimpleRecyclerAdapter<CityItem>(list) {
    /**
     * This value is copied once when the adapter is built, so later changes to the activity's
     * value do not reach it.
     */
    var defItem: Int = FocusCityActivity.Companion.currenposition

    override fun setData(
        holder: BaseViewHolder<CityItem>,
        data: CityItem?,
        viewType: Int,
        position: Int
    ) {
        if (data != null) {
            (holder.getView(R.id.cityName) as TextView).text = data.cityName
            (holder.getView(R.id.cityTump) as TextView).text = data.temperature
            val iconRes: Int =
                getResource(holder.itemView.context, data.weatherId)

            Glide.with(holder.itemView).load(iconRes)
                .into(holder.getView(R.id.cityTumpIco) as ImageView)
            // Only type-0 rows, which use city_weather_item1, show or hide img_del according to
            // isCheck.
            if (viewType == 0) {
                holder.getClickedView(R.id.img_del).visibility =
                    if (data.isCheck) View.VISIBLE else View.GONE
            }
        }
        // With defItem 2, row 2 gets the pressed background and every other row gets the normal
        // one. A value of -1 leaves backgrounds unchanged, and this step runs even when data is
        // null.
        when (defItem) {
            -1 -> Unit
            position -> {
                (holder.getView(R.id.li_city_list) as ConstraintLayout).setBackgroundResource(
                    R.drawable.item_city_weather_press
                ) //选中
            }
            else -> {
                (holder.getView(R.id.li_city_list) as ConstraintLayout).setBackgroundResource(
                    R.drawable.item_city_weather_normal
                ) //未选中
            }
        }
    }

    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == 0) R.layout.city_weather_item1 else R.layout.city_weather_item
    }

    override fun getItemViewType(position: Int): Int {
        val item: CityItem? = getItem(position)
        // A null item gives -1, which getLayoutRes maps to city_weather_item like any non-zero
        // type.
        return item?.type ?: -1
    }

    /**
     * Looks up a mipmap by name. For example, wid "3" resolves weather_3, and weather_0 is the
     * fallback if the lookup finds none.
     */
    private fun getResource(context: Context, wid: String): Int {
        return try {
            // getIdentifier returns 0 when no such mipmap exists. takeIf turns that 0 into null
            // and error then throws, so the catch supplies weather_0.
            context.resources.getIdentifier("weather_$wid", "mipmap", context.packageName)
                .takeIf { it != 0 } ?: error("no weather_$wid")
        } catch (e: Throwable) {
            context.resources.getIdentifier(
                "weather_0",
                "mipmap", context.packageName
            )
        }
    }

    fun setDefSelect(position: Int) {
        defItem = position
        notifyDataSetChanged()
    }
}
