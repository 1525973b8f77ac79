/*
 * Retrofit endpoint that fetches the online config list, taking all query parameters from the
 * caller's map, with CONFIG_KEY as the Domain-Name header.
 */
package com.mb.temperature.net

import com.th.supplement.net.ApiResult
import com.thread.oc.entity.OnlineConfigModel

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface ConfigService {

    @Headers("Domain-Name: " + CONFIG_KEY)
    @GET("other/getOnlineConfig/")
    suspend fun getOnlineConfig(@QueryMap params: HashMap<String, Any>): ApiResult<ArrayList<OnlineConfigModel>>
}
