/*
 * Runs the IP region request on an IO thread. It caches the returned flag as "1" or "0", plus the
 * server timestamp. A non-200 code or any exception reports true and stores nothing.
 */
package app.net.yok

import com.gzh.base.data.makemoneybean.IpRegion
import com.gzh.base.yapi.YApiResult
import com.gzh.base.yuts.YMmkvUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IpRegionHttpTask(callback: IpRegionCallback?, map: HashMap<String, Any>) {
    try {
        val result: YApiResult<IpRegion> = withContext(Dispatchers.IO) {
            ipRegionRequest(map)
        }
        if (result.code==200) {
            if (result.data.flag) {
                YMmkvUtils.set("base_ip_region","1")
                callback?.onResult(true)
            } else {
                YMmkvUtils.set("base_ip_region","0")
                callback?.onResult(false)
            }
            YMmkvUtils.set("register_fid_time", result.data.ts)
        } else {
            callback?.onResult(true)
        }
    } catch (e: Exception) {
        callback?.onResult(true)
    }
}
