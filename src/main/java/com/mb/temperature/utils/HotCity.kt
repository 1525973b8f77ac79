package com.mb.temperature.utils

import com.mb.temperature.data.CityBean2

/**
 * 热门城市列表（CityManager.kt 中的 hotcity1）
 */
fun getHotcity1(): List<CityBean2> = hotcity1.toList()
