package top.lormeren.base.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import top.lormeren.base.registerEventBus
import top.lormeren.base.unregisterEventBus
import top.lormeren.cache.Cache
import top.lormeren.cache.MapCache

/**
 * Base fragment: subclasses inflate their own view; initData runs once the view exists. While the
 * view exists the fragment receives its @Subscribe events when useEventBus() is true.
 */
open class SimpleFragment : Fragment() {
    protected var mContext: Context? = null

    private val mCache: Cache<String, Any> by lazy { MapCache<String, Any>() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus()) registerEventBus(this)
        initData(savedInstanceState)
    }

    override fun onDestroyView() {
        unregisterEventBus(this)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    open fun useEventBus(): Boolean = true

    /** The same cache on every call for this fragment. */
    fun provideCache(): Cache<String, Any> = mCache
}
