/*
 * Holds a title and a dataType, defaulting to 关于我们 and 0.
 */
package com.mb.temperature.bean

class AboutDataBean {

    /**
     * 关于我们
     * */

    var title: String = "关于我们"

    var dataType: Int = 0
}
