package top.lormeren.delegate

import android.app.Application

/** The Application's lifecycle, forwarded by App through AppDelegate. */
interface AppLifecycle {
    fun onCreate(application: Application)

    fun onTerminate(application: Application)
}
