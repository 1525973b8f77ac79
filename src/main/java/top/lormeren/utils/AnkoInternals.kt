/*
 * Builds an explicit Intent for the activity class, copies each pair into it as a typed extra, and
 * starts it from the given context.
 */
package top.lormeren.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {
    /** Starts the activity with the pairs as Intent extras; nothing happens without a context. */
    fun internalStartActivity(ctx: Context?, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val context = ctx ?: return
        val intent = Intent(context, activity)
        params.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                // A null value is stored as a null String extra, so the key is still present in
                // the Intent.
                null -> intent.putExtra(key, null as String?)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
