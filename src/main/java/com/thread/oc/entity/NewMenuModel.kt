package com.thread.oc.entity

import java.io.Serializable

/**
 * One menu entry kept in the menus map of NewMenuDataModel. The tree reads none of its fields.
 */
class NewMenuModel : Serializable
