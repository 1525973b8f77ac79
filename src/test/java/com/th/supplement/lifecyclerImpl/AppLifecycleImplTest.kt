/*
 * Checks that AppLifecycleImpl.onCreate leaves the channel lookup, MMKV and Once usable: a channel
 * set in the manifest meta-data must come back from ChannelUtil, and a value written to each store
 * must read back.
 */
package com.th.supplement.lifecyclerImpl

import com.tencent.mmkv.MMKV
import com.thread.oc.util.ChannelUtil
import jonathanfinerty.once.Once
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLifecycleImplTest {

    @Test
    fun leavesMmkvOnceAndChannelUsable() {
        val app = RuntimeEnvironment.getApplication()
        // The meta-data is put on Robolectric's package info before onCreate runs, so it is there
        // when the channel is read.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("UMENG_CHANNEL", "coolapk")
        ChannelUtil.sInited = false

        AppLifecycleImpl().onCreate(app)

        assertEquals("coolapk", ChannelUtil.getChannel())
        MMKV.defaultMMKV().encode("LIFECYCLE_TEST", "v")
        assertEquals("v", MMKV.defaultMMKV().decodeString("LIFECYCLE_TEST"))
        Once.markDone("LIFECYCLE_TEST")
        assertTrue(Once.beenDone("LIFECYCLE_TEST"))
    }
}
