package com.th.supplement.lifecyclerImpl

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Common activity hooks. EventBus registration lives in SimpleActivity, and nothing else in the
 * app is left to this class, so every hook is empty.
 */
class ActivityLifecycleCallbackImpl : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
