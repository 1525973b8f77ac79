package top.lormeren.base.view.adapter.viewholder

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/** ViewHolder that finds (and keeps) its child views by id. */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    /** Set by the adapter: where clicks of the views from getClickedView go. */
    internal var onChildClick: ((View) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    fun <V : View> getView(@IdRes id: Int): V {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as V
    }

    /** The child view with this id, whose clicks reach the adapter's onClick with that view. */
    fun getClickedView(@IdRes id: Int): View {
        val view = getView<View>(id)
        view.setOnClickListener { onChildClick?.invoke(it) }
        return view
    }
}
