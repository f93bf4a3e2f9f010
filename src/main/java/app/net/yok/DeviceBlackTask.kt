/*
 * Runs the device-black check on the IO dispatcher and turns the reply into a stored flag plus
 * callbacks. A 200 reply stores the flag and then calls success. A non-200 code or a caught
 * exception calls error. finish follows either path.
 */
package app.net.yok

import com.gzh.base.mode.YDeviceBlackBean
import com.gzh.base.yapi.YApiResult
import com.gzh.base.yok.YOkCallBack
import com.gzh.base.yuts.YMmkvUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceBlackTask(val callback: YOkCallBack, val params: Map<String, Any>) {

    suspend operator fun invoke() {
        try {
            val result: YApiResult<YDeviceBlackBean> = withContext(Dispatchers.IO) { DeviceBlackRequest(params).invoke() }
            if (200 == result.code) {
                // Any result other than PASS marks the device as blacklisted.
                if ("PASS" == result.data.result) {
                    YMmkvUtils.set("device_black", false)
                } else {
                    YMmkvUtils.set("device_black", true)
                }
                callback.success()
            } else {
                callback.error()
            }
        } catch (ex: Exception) {
            callback.error()
        }
        callback.finish()
    }
}
