package top.lormeren.delegate

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import top.lormeren.app.ScaffoldConfig
import top.lormeren.integration.LifecycleConfig

/**
 * Finds the LifecycleConfig implementations named in the manifest's meta-data, collects their
 * lifecycles and registers them with the Application.
 */
class AppDelegate private constructor(context: Context) : AppLifecycle {
    private val appLifecycles = ArrayList<AppLifecycle>()
    private val activityLifecycles = ArrayList<Application.ActivityLifecycleCallbacks>()
    private val fragmentLifecycles = ArrayList<FragmentManager.FragmentLifecycleCallbacks>()

    /** Registers the fragment callbacks on every FragmentActivity as it is created. */
    private val fragmentRegistrar = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is FragmentActivity) {
                fragmentLifecycles.forEach {
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(it, true)
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    init {
        parseConfigs(context).forEach {
            it.injectAppLifecycle(context, appLifecycles)
            it.injectActivityLifecycle(context, activityLifecycles)
            it.injectFragmentLifecycle(context, fragmentLifecycles)
        }
    }

    override fun onCreate(application: Application) {
        // The Application is known before any lifecycle runs (static initializers read it).
        ScaffoldConfig.attach(application)
        appLifecycles.forEach { it.onCreate(application) }
        activityLifecycles.forEach { application.registerActivityLifecycleCallbacks(it) }
        application.registerActivityLifecycleCallbacks(fragmentRegistrar)
    }

    override fun onTerminate(application: Application) {
        application.unregisterActivityLifecycleCallbacks(fragmentRegistrar)
        activityLifecycles.forEach { application.unregisterActivityLifecycleCallbacks(it) }
        appLifecycles.forEach { it.onTerminate(application) }
    }

    companion object {
        private const val CONFIG_VALUE = "LifecycleConfig"

        @JvmStatic
        fun getInstance(context: Context): AppDelegate = AppDelegate(context)

        private fun parseConfigs(context: Context): List<LifecycleConfig> {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                ?: return emptyList()
            return metaData.keySet()
                .filter { CONFIG_VALUE == metaData.getString(it) }
                .map { Class.forName(it).getDeclaredConstructor().newInstance() as LifecycleConfig }
        }
    }
}
