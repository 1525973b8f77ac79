/*
 * Reads and writes city_bean2 rows: a bulk insert, exact lookups by city or area adcode, substring
 * searches that match either the code or the name column for area, city and province, one row per
 * province, and a row count. Only insertAll, getAllCity and getNum suspend; the other queries
 * block the calling thread.
 */
package com.mb.temperature.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CityBeanDao2 {

    @Insert(entity = CityBean2::class)
    suspend fun insertAll(list: List<CityBean2>)

    /**
     * LIMIT 1 means this list holds at most one row despite its name.
     */
    @Query("SELECT * FROM city_bean2 WHERE city_adcode= :adCode LIMIT 1")
    fun getCityList(adCode: String): List<CityBean2>?

    @Query("SELECT * FROM city_bean2 WHERE area_adcode LIKE '%' || :message ||'%' OR area LIKE '%' || :message ||'%'")
    fun getEreaName(message: String?): List<CityBean2>?

    @Query("SELECT * FROM city_bean2 WHERE city_adcode LIKE '%' || :cityStr || '%' OR city LIKE '%' || :cityStr || '%'")
    fun getCityName(cityStr: String?): List<CityBean2>?

    @Query("SELECT * FROM city_bean2 WHERE province_adcode LIKE '%' || :proStr || '%' OR province LIKE '%' || :proStr || '%'")
    fun getProvinceName(proStr: String?): List<CityBean2>?

    @Query("SELECT * FROM city_bean2 WHERE city LIKE '%' || :proStr || '%'")
    fun getSearchCity(proStr: String?): List<CityBean2>?

    @Query("SELECT * FROM city_bean2 WHERE area_adcode  = :adCode")
    fun getCity(adCode: String?): CityBean2?

    @Query("SELECT * FROM city_bean2 group by province order by id DESC")
    suspend fun getAllCity(): List<CityBean2>?

    @Query("SELECT count(*) FROM city_bean2")
    suspend fun getNum(): Int
}
