/*
 * String constants whose values equal their names, used as keys and button types.
 */
package com.dordezo.upgrade.data

const val READ_NOTIFICATION = "READ_NOTIFICATION"

const val BTN_TYPE_UPGRADE = "BTN_TYPE_UPGRADE"
const val BTN_TYPE_INSTALL="BTN_TYPE_INSTALL"
