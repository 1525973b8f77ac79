/*
 * Reports connectivity from the deprecated activeNetworkInfo; gives false when there is no
 * ConnectivityManager or no active network.
 */
package top.lormeren.utils

import android.content.Context
import android.net.ConnectivityManager

object NetUtils {
    /** Whether the active network is connected. */
    fun networkIsConnect(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
