package com.th.supplement.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import top.lormeren.utils.Timber

object AppKit {
    /**
     * Opens appPkg's page in the market app marketPkg, or in any market when marketPkg is empty.
     * Without a market app nothing opens.
     */
    @JvmStatic
    fun launchAppDetail(context: Context?, marketPkg: String, appPkg: String) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPkg"))
        if (marketPkg.isNotEmpty()) {
            intent.setPackage(marketPkg)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
