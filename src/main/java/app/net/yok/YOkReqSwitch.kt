/*
 * Fetches the switch configuration on the IO dispatcher, then decodes, parses, stores and returns
 * it through the callback. On any failure it falls back to YOk.useLocalStrategy.
 */
package app.net.yok

import android.util.Log
import com.google.gson.Gson
import com.gzh.base.data.YRequest
import com.gzh.base.ext.decode
import com.gzh.base.mode.YLuckRelevantEntry
import com.blankj.utilcode.util.LogUtils
import com.gzh.base.yok.YSwitchCallBack
import com.gzh.base.yuts.YMmkvUtils
import app.net.util.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//请求开关配置，失败时启用本地策略
suspend fun reqSwitch(callback: YSwitchCallBack?, map: Map<String, Any>) {
    try {
        LogUtils.e("启用本地策略=0")
        val result = withContext(Dispatchers.IO) {
            switchRequest(map)
        }
        LogUtils.e("启用本地策略=1")
        if (result.code == 200 && result.data != null) {
            // The payload is an encoded string that must be decoded before Gson can parse it.
            val buffData = decode(result.data as String)
            // The flag defaults to false, so decoded JSON is logged only when it is enabled.
            if (YMmkvUtils.getBoolean("app_is_log_debug", false)) {
                LogHelper.log(buffData);
            }
            val data = Gson().fromJson(buffData, YLuckRelevantEntry::class.java)
            YRequest.saveSwitchData(data)
            callback?.success(data)
        } else {
            LogUtils.e("启用本地策略=2")
            YOk.useLocalStrategy(callback)
        }
    } catch (e: Exception) {
        LogUtils.e("启用本地策略=4")
        Log.e("wey", "e: $e")
        YOk.useLocalStrategy(callback)
    }
}
