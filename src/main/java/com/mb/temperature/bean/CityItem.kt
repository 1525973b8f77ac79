/*
 * Plain holder for one followed city. The edit flag sits in the private check field, is read
 * through isCheck and changed only through setCheck, and toString prints every field including it.
 */
package com.mb.temperature.bean

/**
 * 关注城市。Gson 以字段名存入 MMKV（city_first、CITY_MANAGER）。
 * type：1 为首位（定位）城市，0 为添加的城市。
 */
class CityItem {
    var cityName: String = ""
    var adCode: String = ""
    var type: Int = 0
    var temperature: String = ""
    var weatherId: String = ""

    // 编辑状态：为 true 时显示删除按钮
    private var check: Boolean = false
    val isCheck: Boolean get() = check

    fun setCheck(check: Boolean) {
        this.check = check
    }

    override fun toString(): String {
        return "CityItem(cityName='$cityName', adCode='$adCode', type=$type, temperature='$temperature', weatherId='$weatherId', check=$check)"
    }
}
