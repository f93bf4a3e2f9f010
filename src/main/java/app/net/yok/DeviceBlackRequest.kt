/*
 * Wraps one deviceBlack API call; each invoke builds a fresh client and returns its result.
 */
package app.net.yok

import com.gzh.base.mode.YDeviceBlackBean
import com.gzh.base.yapi.YApiResult
import app.net.api.ApiClientBuilder

class DeviceBlackRequest(val params: Map<String, Any>) {
    suspend operator fun invoke(): YApiResult<YDeviceBlackBean> {
        return ApiClientBuilder(7).build().deviceBlack(params)
    }
}
