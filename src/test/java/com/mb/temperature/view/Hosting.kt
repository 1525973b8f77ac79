package com.mb.temperature.view

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.mb.temperature.Started
import org.robolectric.Shadows.shadowOf

/** Shows [fragment] as the content of a plain activity and lets its first work run. */
fun <F : Fragment> Started.show(fragment: F): F {
    val activity = setup(AppCompatActivity::class.java).get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}
