package com.th.supplement.lifecyclerImpl

import android.app.Application
import com.tencent.mmkv.MMKV
import com.thread.oc.util.ChannelUtil
import jonathanfinerty.once.Once
import top.lormeren.delegate.AppLifecycle

/**
 * Start-up work that nothing else in the app does. It runs from App.onCreate before the scaffold
 * and the online configuration, which read MMKV, Once and the channel.
 */
class AppLifecycleImpl : AppLifecycle {
    override fun onCreate(application: Application) {
        MMKV.initialize(application)
        Once.initialise(application)
        ChannelUtil.init(application)
    }

    override fun onTerminate(application: Application) {
    }
}
