/*
 * Binds each DebugUrl row to a label showing its key and a spinner listing its candidate URLs.
 * Picking a spinner entry writes that URL back into the row's own DebugUrl object. The list passed
 * to the constructor therefore ends up holding the user's choices.
 */
package com.quadato.debug.ui.adapter

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.quadato.debug.entity.DebugUrl
import top.lormeren.base.view.adapter.listadapter.SimpleRecyclerAdapter
import top.lormeren.base.view.adapter.viewholder.BaseViewHolder
import top.lormeren.utils.Timber

class UrlEditAdapter(urlItemData: List<DebugUrl>) :
        SimpleRecyclerAdapter<DebugUrl>(urlItemData) {

    override fun setData(holder: BaseViewHolder<DebugUrl>,
                         data: DebugUrl?, viewType: Int, position: Int) {
        super.setData(holder, data, viewType, position)
        if (data != null) {
            holder.getView<TextView>(com.quadato.debug.R.id.tvDomainName).text = data.key

            val spinner = holder.getView<Spinner>(com.quadato.debug.R.id.spinnerUrl)
            // The urls list must not be null; a null list throws here before the spinner is set
            // up.
            val adapter = ArrayAdapter(holder.itemView.context, android.R.layout.simple_spinner_item, data.urls!!)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = adapter
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                // The position indexes into data.urls through the adapter. The chosen string goes
                // both into the displayed text and into data.url.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val textView = view as TextView
                    textView.text = adapter.getItem(position)
                    data.url = adapter.getItem(position)
                    Timber.d("urls列表被点击${adapter.getItem(position)}")
                }
            }
        }
    }

    /**
     * Every row inflates this one layout, whatever the viewType.
     */
    override fun getLayoutRes(viewType: Int): Int = com.quadato.debug.R.layout.item_url_edit
}
