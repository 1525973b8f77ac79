/*
 * Supplies the lifecycle callbacks that the scaffold's LifecycleConfig collects: one app-level
 * lifecycle, two activity callbacks and two fragment callbacks. Each inject method only appends to
 * the list it receives, so entries already in the list stay put.
 */
package com.mb.temperature.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.th.supplement.lifecyclerImpl.ActivityLifecycleCallbackImpl
import com.th.supplement.lifecyclerImpl.AppLifecycleImpl
import com.th.supplement.lifecyclerImpl.FragmentLifecycleCallbackImpl
import com.th.supplement.lifecyclerImpl.UMengActivityLifecycleImpl
import com.th.supplement.lifecyclerImpl.UMengFragmentLifecycleImpl
import top.lormeren.delegate.AppLifecycle
import top.lormeren.integration.LifecycleConfig

class GlobalConfiguration:LifecycleConfig{
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        lifecycles.add(AppLifecycleImpl())
    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: MutableList<Application.ActivityLifecycleCallbacks>
    ) {
        // The order of the add calls fixes each callback's position in the list, so keep that
        // order when inserting new ones.
        lifecycles.add(UMengActivityLifecycleImpl())
        lifecycles.add(ActivityLifecycleCallbackImpl())
    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>
    ) {
        lifecycles.add(UMengFragmentLifecycleImpl())
        lifecycles.add(FragmentLifecycleCallbackImpl())
    }

}
