/*
 * Shows CityBean2 rows in one of two layouts chosen for the whole list, a plain area name or a
 * search-result line, and can colour a search term inside result lines. switchViewType sets the
 * shared mode that both getItemViewType and getLayoutRes read. setText stores the term and rebinds
 * every row, so calling it after a mode switch refreshes the list.
 */
package com.mb.temperature.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.mb.temperature.R
import com.mb.temperature.data.CityBean2
import top.lormeren.base.view.adapter.listadapter.SimpleRecyclerAdapter
import top.lormeren.base.view.adapter.viewholder.BaseViewHolder
import top.lormeren.utils.Timber

class CitySearchAdapter(var list:List<CityBean2>):SimpleRecyclerAdapter<CityBean2>(list){
    companion object{
        //热门城市界面

        const val TYPE_ON_NONE = 241
        const val TYPE_ON_SEARCH = 242
    }
    private var mTextForBlue = ""

    private var mViewTypeSwitch = TYPE_ON_NONE

    override fun getLayoutRes(viewType: Int): Int {
        return  when(mViewTypeSwitch){
            TYPE_ON_NONE -> R.layout.cityname_item2
            TYPE_ON_SEARCH -> R.layout.item_search_city_on_search
            else -> 0
        }
    }

    /**
     * Every position reports the same type, so all rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mViewTypeSwitch
    }


    /**
     * This does not rebind rows itself; a later notify, such as the one in setText, applies the
     * new mode.
     */
    fun switchViewType(witch: Int) {
        mViewTypeSwitch = witch

    }

    override fun setData(
        holder: BaseViewHolder<CityBean2>,
        data: CityBean2?,
        viewType: Int,
        position: Int
    ) {

        when(viewType){
            TYPE_ON_SEARCH -> {
               // Any null field ends binding early and leaves the row's earlier text. For example,
               // area A with an empty city and an empty province gives A,中国,中国.
               val area = data?.area ?: return
                val city = data?.city ?: return
                var province = data?.province ?: return
                if(province == "") {
                    province = "中国"
                }
                val cityOrProvince = if(city == "") province else city
                val str = "$area,$cityOrProvince,$province"
                (holder.getView(R.id.tv_city_type_on_search) as TextView).text =
                    if(mTextForBlue == "") str
                    else blueTheText(str)
            }
            TYPE_ON_NONE -> (holder.getView(R.id.tv_cname1) as TextView).text  = data?.area
        }

    }

    fun setText(str:String)
    {
       mTextForBlue = str
        notifyDataSetChanged()
    }

    private fun blueTheText(content: String): SpannableString {
        // Only the first match is coloured. For the content Haidian,Beijing,Beijing and the term
        // Bei, start is 8 and the span covers 8 up to 11. A term that is not found gives -1, and
        // the text stays plain.
        val start = content.indexOf(mTextForBlue)
        val ss = SpannableString(content)
        val span = ForegroundColorSpan(Color.parseColor("#007aff"))
        Timber.i("content=$content")
        Timber.i("content长度=${content.length}，start=$start, end=${start + mTextForBlue.length}")
        if(start >= 0) {
            ss.setSpan(span, start, start + mTextForBlue.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

}
