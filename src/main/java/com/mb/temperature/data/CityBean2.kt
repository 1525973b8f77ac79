/*
 * Room row for one area, with its city and province names and adcodes; only the area code and name
 * come through the constructor.
 */
package com.mb.temperature.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "city_bean2")
open class CityBean2(

    var area_adcode: String,
    var area: String
) {
    /**
     * An id of 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    // 市
    var city_adcode: String = ""
    var city: String = ""

    // 省
    var province_adcode: String = ""
    var province: String = ""

    override fun toString(): String {
        return "CityBean2(id=$id, area_adcode='$area_adcode', area='$area', city_adcode='$city_adcode', city='$city', province_adcode='$province_adcode', province='$province')"
    }
}
