/*
 * Retrofit calls for the online config list, queried by package name, version code and channel,
 * and for one adcode's weather. Each call carries its host's key in a Domain-Name header.
 */
package com.mb.temperature.net

import com.mb.temperature.bean.WeatherBaseBean
import com.th.supplement.net.ApiResult
import com.thread.oc.entity.OnlineConfigModel

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LaunchService {

    /**
     * Same path as ConfigService, but with three fixed query parameters instead of a map.
     */
    @Headers("Domain-Name: " + CONFIG_KEY)
    @GET("other/getOnlineConfig/")
    suspend fun getOnlineConfig(
        @Query("packageName") packageName:String,
        @Query("versionCode") versionCode:String,
        @Query("channel") channel:String
    ): ApiResult<ArrayList<OnlineConfigModel>>

    /**
     * Asks the weather host for one adcode.
     */
    @Headers("Domain-Name: " + URL_WEATHER_KEY)
    @GET("v1/weather")
    suspend fun getWeather(@Query("adcode") adcode:String): ApiResult<WeatherBaseBean>
}
