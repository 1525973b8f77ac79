/*
 * Groups the parts of one weather response; air is the only part that may be null.
 */
package com.mb.temperature.bean

data class MainWeatherData(
    val air: Air?,
    val cctv: Cctv,
    val daily: List<Daily>,
    val hourly: List<Hourly>,
    val life_index: LifeIndex,
    val notice: Any,
    val now: Now
) {
    override fun toString(): String {
        return "MainWeatherData(air=$air, cctv=$cctv, daily=$daily, hourly=$hourly, life_index=$life_index, notice=$notice, now=$now)"
    }
}
