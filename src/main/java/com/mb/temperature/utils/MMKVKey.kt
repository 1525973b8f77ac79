/*
 * MMKV_SAVE_NAME names the MMKV store; the other constants are keys inside it, and CITY_FIRST and
 * CITY_MANAGER hold the city JSON.
 */
package com.mb.temperature.utils

const val MMKV_SAVE_NAME = "MMKV_SAVE_NAME"
const val CITY_FIRST = "city_first"
const val CITY_MANAGER = "CITY_MANAGER"
const val WEATHER_DATA_STRING = "WEATHER_DATA_STRING"
const val FIRST_CITY_ADCODE = "first_adcode"
const val FIRST_CITY_NAME = "first_name"
const val FIRST_CITY_TEMP = "first_temp"
const val GET_WEATHER_TIME = "GET_WEATHER_TIME"
