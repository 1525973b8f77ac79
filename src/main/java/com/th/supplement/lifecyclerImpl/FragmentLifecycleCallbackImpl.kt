package com.th.supplement.lifecyclerImpl

import androidx.fragment.app.FragmentManager

/**
 * Common fragment hooks. EventBus registration lives in SimpleFragment, and nothing else in the
 * app is left to this class, so it keeps the empty defaults.
 */
class FragmentLifecycleCallbackImpl : FragmentManager.FragmentLifecycleCallbacks()
