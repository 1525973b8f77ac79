/*
 * Holds one debug domain key, its candidate base URLs and the URL currently chosen for it.
 */
package com.quadato.debug.entity

import java.util.ArrayList

data class DebugUrl(var key:String?=null, var urls:ArrayList<String>?=null,var url:String?=null)
