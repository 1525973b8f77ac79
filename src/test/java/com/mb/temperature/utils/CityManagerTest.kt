package com.mb.temperature.utils

import com.mb.temperature.bean.CityItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityManagerTest {

    private fun city(name: String, code: String, type: Int = 0) = CityItem().apply {
        cityName = name
        adCode = code
        this.type = type
    }

    /** The saved city list outlives a test (CityManager keeps its store): leave it empty. */
    @After
    fun emptyCityList() = updateFocusCity(mutableListOf())

    @Test
    fun firstCitySavedListDuplicatesAndUpdate() {
        updateFocusCity(mutableListOf())
        putFirstCity(city("朝阳区", "110105", type = 1))
        assertEquals("朝阳区", getFirstCity()!!.cityName)
        assertEquals(1, getFirstCity()!!.type)

        // added cities keep type 0; a second city with a saved adCode is refused
        assertTrue(putCity(city("杭州市", "330100")))
        assertTrue(putCity(city("上海市", "310000")))
        assertFalse(putCity(city("杭州", "330100")))
        assertEquals(listOf("330100", "310000"), getSaveCityList().map { it.adCode })
        assertEquals(listOf(0, 0), getSaveCityList().map { it.type })

        // the first city leads the full list; the saved list never holds it
        val all = getSaveListIncludeFirst()
        assertEquals(listOf("110105", "330100", "310000"), all.map { it.adCode })

        // update: a city's weather is written back, the first city is left out of the saved list
        all[1].temperature = "21˚"
        all[1].weatherId = "3"
        updateFocusCity(all)
        val saved = getSaveCityList()
        assertEquals(listOf("330100", "310000"), saved.map { it.adCode })
        assertEquals("21˚" to "3", saved[0].temperature to saved[0].weatherId)

        // a new order is stored without its first entry and read back as cities
        saveNewSort(listOf(getFirstCity()!!, saved[1], saved[0]))
        assertEquals(listOf("上海市", "杭州市"), getSaveCityList().map { it.cityName })
        assertEquals(listOf("310000", "330100"), getSaveCityList().map { it.adCode })
    }
}
