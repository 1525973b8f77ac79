/*
 * Mutable weather parts, every one nullable and null until assigned.
 */
package com.mb.temperature.bean

class WeatherBaseBean {
    var air: Air? = null
    var daily: List<Daily>? = null
    var hourly: List<Hourly>? = null
    var life_index: LifeIndex? = null
    var now: Now? = null
}
