/*
 * Holds the two endpoint URLs: the latest-version query and the server notify call.
 */
package com.dordezo.upgrade.net

const val UPGRADE_URL = "https://update.appserver.example/appmanage/app/version/v1/latest"
const val DIALOG_URL = "https://update.appserver.example/appmanage/server/notify"
