/*
 * Stores the user's city list in a multi-process MMKV store as Gson JSON. The default city is kept
 * on its own under CITY_FIRST, and the other cities are kept as a JSON array under CITY_MANAGER.
 * Each write reads the whole array, changes it and writes it back, and cities are matched by
 * adCode. getSaveListIncludeFirst joins the two parts again, with the default city first.
 */
package com.mb.temperature.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mb.temperature.bean.AddCityItem
import com.mb.temperature.bean.City
import com.mb.temperature.bean.CityItem
import com.tencent.mmkv.MMKV
import top.lormeren.app.ScaffoldConfig

var focusCityList = mutableListOf<CityItem>()
/**
 * Opened lazily on first use, so MMKV must be initialised before any function here runs;
 * multi-process mode lets the app's processes share one store.
 */
private val mmkv : MMKV by lazy { MMKV.mmkvWithID(MMKV_SAVE_NAME,MMKV.MULTI_PROCESS_MODE) }
private val gson: Gson by lazy { ScaffoldConfig.getGson() }

/**
 * 一共有30个，北京、上海、杭州、深圳、广州、西安、成都、厦门
 */
var hotcity = arrayOf<String>(
    "110000", "310000", "440100", "440300", "350200", "330100", "510100", "320500",
    "120000", "420100", "500000", "320100", "430100", "410100", "610100", "210200",
    "320200", "370200", "370100", "210100", "330200", "440600", "320600", "220100",
    "370600", "230100", "350100", "441900", "320400", "140100"
)

var hotcity1 = arrayOf<City>(
    City("北京市","110000"),
City("上海市","310000"),
City("深圳市","440300"),
City("厦门市","350200"),
City("杭州市","330100"),
City("广州市","440100"),
City("成都市","510100"),
City("苏州市","320500"),
City("天津市","120000"),
    City("武汉市","420100"),
City("重庆市","500000"),
City("南京市","320100"),
City("长沙市","430100"),
City("郑州市","410100"),
City("西安市","610100"),
City("大连市","210200"),
City("无锡市","320200"),
    )

//是否持久化存储城市列表
fun putCity(item: CityItem):Boolean{
    // Parsed fresh from storage on each call, so this is a new list that can be changed and
    // written back whole.
    val listCity = getSaveCityList()
    // Duplicates are judged by adCode only; adding a city that is already stored leaves storage as
    // it was and returns false.
    if(listCity.size == 0 || !isContainCity(listCity,item)){
        listCity.add(item)
        val str = gson.toJson(listCity)
        putCityGson(str)
        return true
    }
    return false
}

//保存默认城市，放入gson
fun putFirstCity(item: CityItem){
    val str = gson.toJson(item)
    // Replaces any earlier default; this key is separate from the CITY_MANAGER array, so putCity
    // does not see the default when it checks for duplicates.
    mmkv.encode(CITY_FIRST,str)
}

//获取保存的默认城市
fun getFirstCity():CityItem? {
    mmkv.getString(CITY_FIRST, "")?.let {
        // An empty string means no default has been saved, so the function falls through to null.
        if(it.isNotEmpty()){
            return gson.fromJson(it, CityItem::class.java)
        }
    }
    return null
}

//用于存储出默认外的城市
fun updateFocusCity(list:MutableList<CityItem>){
    // Removes every entry with the default's adCode from the caller's own list, so the saved array
    // leaves the default out; if there is no default, the list is written unchanged.
    getFirstCity()?.let {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if(item.adCode == it.adCode){
                iterator.remove()
            }
        }
    }
    println("更新城市，list=$list")
    val str =  gson.toJson(list)
    putCityGson(str)
}

//保存gson字符串，排除默认城市
private fun putCityGson(str:String){
    mmkv.encode(CITY_MANAGER,str)
}

//获取存储的城市列表，默认城市在列表的0位置
fun getSaveListIncludeFirst(): MutableList<CityItem> {
    val firstCity = getFirstCity()
    val listCity = getSaveCityList()
    if (firstCity != null) {
        // For example, stored [A, B] with default D gives [D, A, B].
        listCity.add(0, firstCity)
    }
    return listCity
}

//获取存储的城市列表，不带默认城市
fun getSaveCityList():MutableList<CityItem> {
    // An unset key yields the empty default and so an empty list; a null result also ends in an
    // empty list through the run branch.
    return mmkv.getString(CITY_MANAGER,"")?.let {
        val list:MutableList<CityItem> =
            if(it.isEmpty()) mutableListOf() else {
                gson.fromJson(it,object: TypeToken<MutableList<CityItem>>(){}.type)
            }
        list
    } ?: run {
        mutableListOf()
    }
}

fun isContainCity(list: List<CityItem>, target: CityItem):Boolean{
    list.forEach {
        if(it.adCode == target.adCode){
            return true
        }
    }
    return false
}


/**
 * 保存新的排序，注意要排除第一个
 */
fun saveNewSort(sortedList: List<CityItem>) {
    // Expects sortedList to start with the default city, as getSaveListIncludeFirst returns it.
    // That entry is dropped, and an empty list makes removeAt(0) throw.
    val newList = mutableListOf<AddCityItem>()
    // Only cityName and adCode are copied; getSaveCityList later parses this JSON back as
    // CityItem.
    for (cityItem in sortedList) {
            val item = AddCityItem()
            item.cityName = cityItem.cityName
            item.adCode = cityItem.adCode
            newList.add(item)
        }
    newList.removeAt(0)
    val str = gson.toJson(newList)
    putCityGson(str)
}
