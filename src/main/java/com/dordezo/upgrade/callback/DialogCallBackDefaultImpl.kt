/*
 * Implements IServerCallBack by keeping the interface's default behaviour, so a new version opens
 * the manager's dialog fragment.
 */
package com.dordezo.upgrade.callback

import com.dordezo.upgrade.UpgradeManager

class DialogCallBackDefaultImpl:IServerCallBack {
    override fun hasNew(manager: UpgradeManager, type: IServerCallBack.Type) {
        super.hasNew(manager, type)
    }

    override fun noNewVersion() {
    }

    /**
     * Required override because onError has no default; errors are ignored here.
     */
    override fun onError(error: Throwable) {
    }

    override fun noServerDialog() {
        super.noServerDialog()
    }

    override fun onBefore() {
        super.onBefore()
    }

    override fun onAfter() {
        super.onAfter()
    }
}
