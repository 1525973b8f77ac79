/*
 * Binds AboutDataBean rows by writing each title into the tvEmail view of my_item_about, and
 * derives each row's view type from the item itself.
 */
package com.mb.temperature.ui.adapter

import android.widget.TextView
import com.mb.temperature.R
import com.mb.temperature.bean.AboutDataBean
import top.lormeren.base.view.adapter.listadapter.SimpleRecyclerAdapter
import top.lormeren.base.view.adapter.viewholder.BaseViewHolder
import top.lormeren.utils.Timber

class MyAdapter(  list: ArrayList<AboutDataBean>):SimpleRecyclerAdapter<AboutDataBean>(list) {
    /**
     * Every view type gets the same layout, and the type is only logged here.
     */
    override fun getLayoutRes(viewType: Int): Int {
        Timber.d("getLayoutRes+====$viewType")
        return R.layout.my_item_about
    }

    override fun setData(holder: BaseViewHolder<AboutDataBean>, data: AboutDataBean?, viewType: Int, position: Int) {
        (holder.getView(R.id.tvEmail) as TextView).text=data?.title
    }
    override fun getItemViewType(position: Int): Int {
        // The type is the item's dataType, or -1 when getItem yields null.
        val item = getItem(position)
        return item?.dataType ?: -1
    }

}
