/*
 * Sends the switch-config map through a newly built YApiService and returns the raw result.
 */
package app.net.yok

import app.net.api.ApiClientBuilder
import com.gzh.base.yapi.YApiResult

//请求开关配置，data 为配置 JSON 字符串
suspend fun switchRequest(map: Map<String, Any>): YApiResult<String> {
    return ApiClientBuilder(7).build().switchConfig(map)
}
