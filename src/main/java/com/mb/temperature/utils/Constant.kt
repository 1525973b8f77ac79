/*
 * Holds app-wide constants: MSG_ codes in the 0xf00x range, a bus code, key strings for stored and
 * cached values, table names, and agreement and privacy addresses built from one private base. It
 * also holds labels for statistics events and the widget. Code elsewhere matches on these values,
 * so changing one changes what that code matches.
 */
package com.mb.temperature.utils

const val MSG_SELECT_WEATHER_PAGE = 0xf001
const val MSG_SET_BACKGROUND = 0xf002
const val MSG_SELECT_WEATHER_PAGE_LOCATE = 0xf003
const val BUS_CODE_GOTO_HOME = 0x9c41
const val KEY_LON = "key_lon"
const val KEY_LAN = "key_lan"
const val KEY_HAS_INSERT_CITY = "has_insert"
const val KEY_HAS_INSERT_CITY_2 = "has_insert2"
const val CITY_WEATHER = "CITY_WEATHER_"
const val WEATHER = "WEATHER_"
const val TABLE_FOCUS_CITY = "Table_Foucs_City"
const val TABLE_WEATHER_CITY = "Table_City"
private const val ABOUT_URL = "http://txt.example/"
// 用户
const val ABOUT_URL_USER = ABOUT_URL+"useragreement/agreement.html"
// 隐私
const val ABOUT_URL_PRIVACY = ABOUT_URL+"com.mb.temperature.html"
// 邮箱
const val EMAIL_LABEL = "EMAIL_LABEL"

// 当前城市
const val CITY_NOW = "CITY_NOW"
const val CITY_NOW_ALL = "CITY_NOW_ALL"
// 当前城市的Code
const val CURRENT_AD_CODE = "CURRENT_AD_CODE"
const val GET_WEATHER_AIR = "GET_WEATHER_AIR"
const val GET_WEATHER = "GET_WEATHER"
const val GET_WEATHER_CITY = "GET_WEATHER_CITY"
/**
 * Carries on the 0xf00x sequence after 0xf003, so every MSG_ code stays distinct.
 */
const val MSG_CLICK_DAY = 0xf004
const val MSG_TO_SHOW_CLICK_DAY = 0xf005
const val KEY_CLOUD_DATA_CACHE = "key_cloud_data_cache"
const val KEY_CLOUD_DATA_CACHE_TIME_STAMP = "key_cloud_data_time_stamp"
// 空气质量
const val AIR_EXTRA = "EXTRA"
const val AIR_DESCRIPTION = "DESCRIPTION"
// 生活指数
const val LIFE_EXTRA = "LIFE_EXTRA"

// 统计事件 APP打开
const val UM_APP_OPEN = "APP_OPEN"
// APP打开次数
const val APP_OPEN_VALUE_1 = "APP_OPEN1"
const val APP_OPEN_VALUE_2 = "APP_OPEN2"
const val APP_OPEN_VALUE_3 = "APP_OPEN3"

// 桌面插件
const val WIDGET_ADD = "WIDGET_ADD"
