/*
 * Binds CityBean2 rows into cityname_item2 and shows only the area, the same layout
 * CitySearchAdapter uses in TYPE_ON_NONE mode.
 */
package com.mb.temperature.ui.adapter

import android.widget.TextView
import com.mb.temperature.R
import com.mb.temperature.data.CityBean2
import top.lormeren.base.view.adapter.listadapter.SimpleRecyclerAdapter
import top.lormeren.base.view.adapter.viewholder.BaseViewHolder

class CityNameAdapter2 (list: List<CityBean2>):SimpleRecyclerAdapter<CityBean2>(list)  {
    override fun setData(
        holder: BaseViewHolder<CityBean2>,
        data: CityBean2?,
        viewType: Int,
        position: Int
    ) {
        // The base setData runs first, and then the area is written to tv_cname1; a null item
        // leaves that text empty.
        super.setData(holder, data, viewType, position)
        (holder.getView(R.id.tv_cname1) as TextView).text = data?.area


    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.cityname_item2
    }
}
