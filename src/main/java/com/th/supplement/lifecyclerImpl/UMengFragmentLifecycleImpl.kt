package com.th.supplement.lifecyclerImpl

import androidx.fragment.app.FragmentManager

/**
 * Stand-in for UMeng fragment page statistics: analytics is not rebuilt, so it does nothing.
 */
class UMengFragmentLifecycleImpl : FragmentManager.FragmentLifecycleCallbacks()
