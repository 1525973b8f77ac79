/*
 * Tests two permission flows. The first is the three-step privacy consent dialog of
 * PrivacyAskDlgControl, where declining leads through two follow-up dialogs and only the final
 * decline fires the cancel callback. The second is PermissionDemoActivity's check list, which
 * receives permission codes in the intent and rebuilds its rows, count and big title on resume
 * after a grant. The dialogs are driven through ShadowDialog's latest dialog, so each click must
 * come after the previous dialog has been replaced.
 */
package com.prirara.permission

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.prirara.permission.activity.PermissionDemoActivity
import com.mb.temperature.Started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    @get:Rule val started = Started()


    /**
     * Asserts the latest dialog is showing before clicking, then idles the main looper. That way
     * the next dialog of the flow exists before the following click.
     */
    private fun click(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun consentGoesThroughItsThreeSteps() {
        val activity = started.setup(AppCompatActivity::class.java).get()
        var confirmed = 0
        var cancelled = 0
        // The callbacks only count calls, so the assertions can tell confirm from cancel.
        val control = PrivacyAskDlgControl(activity)
        control.setConfirmCallBack { confirmed++ }
        control.setCancleCallBack { cancelled++ }

        control.showPrivacyAskDialog()
        click(R.id.no_agree)       // -> ask2
        click(R.id.btvCancel)      // -> ask3
        click(R.id.btvLook)        // -> back to the main dialog
        // Only the main dialog has the agree view, so finding it proves the flow went back there.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree) != null)
        click(R.id.agree)
        assertEquals(1, confirmed)
        // At this point cancel has not fired.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The same control is reused, so the counters carry over into this round.
        control.showPrivacyAskDialog()
        click(R.id.no_agree)
        click(R.id.btvCancel)
        click(R.id.btvCancel)      // the last decline
        assertEquals(1 to 1, confirmed to cancelled)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun checkListShowsOneRowPerUnresolvedCode() {
        val app = RuntimeEnvironment.getApplication()
        // Fine location is granted before launch, so the code it answers is already resolved.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = Intent(app, PermissionDemoActivity::class.java)
            .putExtra("EXTRA_PERMISSIONS", intArrayOf(102, 101, 1, 3))
        val controller = started.setup(PermissionDemoActivity::class.java, intent)
        // The root is taken once. titles looks up the container again on every call because the
        // rows are rebuilt.
        val root = controller.get().findViewById<View>(R.id.llTop).rootView
        fun titles(): List<String> {
            val container = root.findViewById<ViewGroup>(R.id.container)
            return (0 until container.childCount).mapNotNull {
                container.getChildAt(it).findViewById<TextView>(R.id.tvTitle)?.text?.toString()
            }
        }
        // 101 has no auto-start page here and 3 is granted: notifications (granted) and device remain
        assertEquals(listOf(app.getString(R.string.permission_type_title_notification),
            app.getString(R.string.permission_type_title_device)), titles())
        // The notification row is shown though granted, so only the device row counts toward
        // tvNum.
        assertEquals("1", root.findViewById<TextView>(R.id.tvNum).text.toString())
        assertEquals(app.getString(R.string.permission_list_big_title_1),
            root.findViewById<TextView>(R.id.tvBigTitle).text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Resuming re-checks every code after the phone state grant. The device row goes, the big
        // title switches to its second text, and the count row is hidden.
        controller.pause().resume()
        assertEquals(listOf(app.getString(R.string.permission_type_title_notification)), titles())
        assertEquals(app.getString(R.string.permission_list_big_title_2),
            root.findViewById<TextView>(R.id.tvBigTitle).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.llNum).visibility)
    }
}
