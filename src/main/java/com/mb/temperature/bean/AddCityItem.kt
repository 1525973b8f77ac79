package com.mb.temperature.bean

/**
 * 排序后保存的城市，字段名与 CityItem 相同，读回时按 CityItem 解析。
 */
class AddCityItem {
    var cityName: String = ""
    var adCode: String = ""
}
