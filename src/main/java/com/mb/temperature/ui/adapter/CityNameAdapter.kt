/*
 * Binds CityBean2 rows into item_search_city_on_search, showing area, city and province joined by
 * commas in one TextView.
 */
package com.mb.temperature.ui.adapter

import android.widget.TextView
import com.mb.temperature.R
import com.mb.temperature.data.CityBean2
import top.lormeren.base.view.adapter.listadapter.SimpleRecyclerAdapter
import top.lormeren.base.view.adapter.viewholder.BaseViewHolder

class CityNameAdapter(list: List<CityBean2>):SimpleRecyclerAdapter<CityBean2>(list)  {
    override fun setData(
        holder: BaseViewHolder<CityBean2>,
        data: CityBean2?,
        viewType: Int,
        position: Int
    ) {
        super.setData(holder, data, viewType, position)
        // Each field is read through a safe call, so a null item or field appears as the word null
        // in the joined text, for example null,null,null.
        val area = data?.area
        val city = data?.city
        val province = data?.province
        (holder.getView(R.id.tv_city_type_on_search) as TextView).text = "$area,$city,$province"


    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_search_city_on_search
    }
}
