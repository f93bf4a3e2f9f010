/*
 * After result receives an oaid, it is added to the device registration map with the first install
 * time, and the map is posted on an IO thread from a main-thread coroutine. A 200 reply with data
 * has its fid and full JSON stored, then analytics, the caller's callback and ad playback are set
 * up. A non-200 code, null data or any thrown exception waits five seconds and calls
 * YOk.deviceActive2 with the same callback.
 */
package app.net.yok

import app.net.api.ApiClientBuilder
import com.google.gson.Gson
import com.gzh.base.data.YConfig
import com.gzh.base.ext.XCallback
import com.gzh.base.ext.XResult
import com.gzh.base.ybase.JuliangAnalytics
import com.blankj.utilcode.util.LogUtils
import com.gzh.base.yuts.XDeviceUtil
import com.gzh.base.yuts.YMmkvUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 取得 oaid 后上报设备注册，失败时 5 秒后重试
 */
class DeviceActiveCallback(val callback: XCallback) : XResult {
    override fun result(oaid: String) {
        // The map from XDeviceUtil is written to directly, so the fingerprint and install_ts
        // entries are set on that object.
        val map = XDeviceUtil.deviceTrackRegiste
        map["fingerprint"] = oaid
        map["install_ts"] = YConfig.getInstance().firstInstallTime
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    ApiClientBuilder(7).build().deviceRegister(map)
                }
                when (result.code) {
                    200 -> {
                        val gson = Gson()
                        // A 200 reply with null data is still treated as a failure.
                        if (result.data != null) {
                            val data2 = gson.toJson(result.data)
                            val data = JSONObject(data2)
                            // If fid is missing or not a string, the get or the cast throws, and
                            // the catch below schedules a retry.
                            YMmkvUtils.set("fid", data.get("fid") as String)
                            YMmkvUtils.set("reg_info", data2)
                            JuliangAnalytics.setFid()
                            callback.successful(data)
                            YConfig.getInstance().initAdPlay()
                            LogUtils.d("设备注册初始化成功 "+result.data)
                        } else {
                            // Unlike the other two failure paths, this one never calls
                            // callback.error.
                            delay(TimeUnit.SECONDS.toMillis(5))
                            YOk.deviceActive2(callback)
                            LogUtils.d("设备注册初始化失败1，正在重试")
                        }
                    }
                    else -> {
                        delay(TimeUnit.SECONDS.toMillis(5))
                        YOk.deviceActive2(callback)
                        LogUtils.d("设备注册初始化失败,正在重试")
                        callback.error("设备注册初始化失败2,正在重试")
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the network call, the JSON parsing or the success steps all end
                // here.
                delay(TimeUnit.SECONDS.toMillis(5))
                YOk.deviceActive2(callback)
                LogUtils.d("设备注册初始化失败,正在重试")
                callback.error("设备注册初始化失败3,正在重试$e")
            }
        }
    }


}
