/*
 * Retrofit declaration of suspend POST endpoints. Each endpoint sends its map as the request body,
 * and the result is a YApiResult wrapping that endpoint's typed payload.
 */
package app.net.api

import com.gzh.base.data.TokenBean
import com.gzh.base.data.makemoneybean.IpRegion
import com.gzh.base.mode.YDeviceBlackBean
import com.gzh.base.yapi.YApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this annotation, Kotlin emits wildcard value types such as Map<String, ? extends Object>
 * in the Java signatures, and Retrofit rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface YApiService {
    @POST("v1/device/register")
    suspend fun deviceRegister(@Body map: MutableMap<String, Any?>): YApiResult<Any>

    @POST("v1/device/black")
    suspend fun deviceBlack(@Body map: Map<String, Any>): YApiResult<YDeviceBlackBean>

    @POST("v1/track/tags")
    suspend fun trackTags(@Body map: Map<String, Any>): YApiResult<Any>

    @POST("v1/token")
    suspend fun getToken(@Body map: Map<String, Any>): YApiResult<TokenBean>

    @POST("v1/ip/region")
    suspend fun getIpRegion(@Body map: HashMap<String, Any>): YApiResult<IpRegion>

    @POST("v1/switch/config")
    suspend fun switchConfig(@Body map: Map<String, Any>): YApiResult<String>

    @POST("v1/heartbeat")
    suspend fun keepHeart(@Body map: Map<String, Any>): YApiResult<Any>
}
