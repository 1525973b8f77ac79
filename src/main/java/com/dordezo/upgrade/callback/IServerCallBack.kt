/*
 * Callback contract for a server check, where every method except onError has an empty or
 * delegating default.
 */
package com.dordezo.upgrade.callback

import com.dordezo.upgrade.UpgradeManager

interface IServerCallBack {
    fun hasNew(upgradeManager: UpgradeManager, type: Type) {
        // Default reaction to a new version: the manager shows a dialog fragment of the given
        // type.
        upgradeManager.showDialogFragment(type)
    }
    fun noNewVersion() {}
    fun onError(error:Throwable)
    fun noServerDialog() {}
    fun onBefore() {}
    fun onAfter() {}
    enum class Type {
        TYPE_UPGRADE,TYPE_DIALOG
    }
}
