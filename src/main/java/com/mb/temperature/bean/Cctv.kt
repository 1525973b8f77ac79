/*
 * Immutable value record of four text fields: date, time, image_link and page_link.
 */
package com.mb.temperature.bean

data class Cctv(
    val date: String,
    val image_link: String,
    val page_link: String,
    val time: String
)
