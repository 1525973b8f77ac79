/*
 * Splash entry screen that asks for no runtime permissions, records the AMap location SDK's
 * privacy consent when it starts, and names MainActivity as the next screen.
 */
package com.mb.temperature

import com.amap.api.location.AMapLocationClient
import com.th.supplement.gg.splash.SplashActivity

class LauncherActivity : SplashActivity() {
    override fun setNeedPermission(): ArrayList<String> {
        return arrayListOf()
    }

    override fun start() {
        super.start()
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
    }

    override fun nextActivity(): Class<MainActivity> {
        return MainActivity::class.java
    }
}
