package com.thread.oc.entity

import java.io.Serializable

/**
 * All menus by menu key. CacheHelper (Java) reads menus as a field.
 */
class NewMenuDataModel : Serializable {
    @JvmField
    var menus: HashMap<String, ArrayList<NewMenuModel>>? = null
}
