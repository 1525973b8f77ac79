/*
 * Key names for the Domain-Name header, each beside a base URL.
 */
package com.mb.temperature.net

const val CONFIG_KEY = "configKey"
const val URL_CONFIG = "http://op.config.example:8081/"

const val URL_WEATHER_KEY = "weatherKey"
const val URL_WEATHER = "http://weather.service.example:9972/"
