package top.lormeren.base.view.adapter.listadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import top.lormeren.base.view.adapter.viewholder.BaseViewHolder

/**
 * RecyclerView adapter over its own copy of a list. Subclasses give the layout per view type and
 * bind each row in setData; clicks on a row, or on a child taken with getClickedView, reach the
 * listener set with setOnItemClickListener { onClick { view, position, data, itemPosition -> } }.
 */
abstract class SimpleRecyclerAdapter<T>(list: List<T>) : RecyclerView.Adapter<BaseViewHolder<T>>() {
    private val mList: MutableList<T> = ArrayList(list)
    private var mListener: OnItemClickListener<T>? = null

    @get:JvmName("baseList")
    val baseList: List<T>
        get() = mList

    fun getBaseList(): List<T> = mList

    @LayoutRes
    abstract fun getLayoutRes(viewType: Int): Int

    open fun setData(holder: BaseViewHolder<T>, data: T?, viewType: Int, position: Int) {
    }

    fun getItem(position: Int): T? = mList.getOrNull(position)

    /** Replaces the rows with the given list (none for null) and redraws. */
    fun resetData(list: List<T>?) {
        mList.clear()
        if (list != null) mList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(init: OnItemClickListener<T>.() -> Unit) {
        mListener = OnItemClickListener<T>().apply(init)
    }

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutRes(viewType), parent, false)
        val holder = BaseViewHolder<T>(view)
        holder.itemView.setOnClickListener { dispatchClick(it, holder) }
        holder.onChildClick = { dispatchClick(it, holder) }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        setData(holder, getItem(position), getItemViewType(position), position)
    }

    private fun dispatchClick(view: View, holder: BaseViewHolder<T>) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        mListener?.dispatch(view, position, getItem(position), holder.layoutPosition)
    }

    /** Receiver of the click DSL: onClick { view, position, data, itemPosition -> }. */
    class OnItemClickListener<T> {
        private var action: ((View, Int, T?, Int) -> Unit)? = null

        fun onClick(action: (view: View, position: Int, data: T?, itemPosition: Int) -> Unit) {
            this.action = action
        }

        internal fun dispatch(view: View, position: Int, data: T?, itemPosition: Int) {
            action?.invoke(view, position, data, itemPosition)
        }
    }
}
