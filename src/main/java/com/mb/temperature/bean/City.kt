/*
 * City takes area first, then area_adcode, and passes them to CityBean2 in the swapped order,
 * area_adcode first.
 */
package com.mb.temperature.bean

import com.mb.temperature.data.CityBean2

class City constructor(area: String, area_adcode: String) : CityBean2(area_adcode, area){

}
