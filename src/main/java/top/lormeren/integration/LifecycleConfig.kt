package top.lormeren.integration

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import top.lormeren.delegate.AppLifecycle

/**
 * Implemented by the app and declared in the manifest as
 * <meta-data android:name="<class name>" android:value="LifecycleConfig"/>; AppDelegate collects
 * the lifecycles each implementation adds.
 */
interface LifecycleConfig {
    fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>)

    fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>)

    fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>)
}
