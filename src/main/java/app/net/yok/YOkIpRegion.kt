/*
 * Requests the IP region; it neither switches dispatcher nor catches exceptions, so callers handle
 * both.
 */
package app.net.yok

import com.gzh.base.data.makemoneybean.IpRegion
import com.gzh.base.yapi.YApiResult
import app.net.api.ApiClientBuilder

//获取ip所在地区
suspend fun ipRegionRequest(map: HashMap<String, Any>): YApiResult<IpRegion> {
    return ApiClientBuilder(2).build().getIpRegion(map)
}
