/*
 * Entry point for the device, switch-config, fid, ad-plan and heartbeat calls. Each asynchronous
 * method starts a coroutine on one shared MainScope and returns at once, and results reach callers
 * through the callback they pass. useLocalStrategy and finishInitFid answer synchronously with an
 * empty YLuckRelevantEntry or a false waiting flag. uploadKeepHeart only logs its outcome.
 */
package app.net.yok

import app.net.api.ApiClientBuilder
import com.blankj.utilcode.util.LogUtils
import com.gzh.base.YSky
import com.gzh.base.ext.XCallback
import com.gzh.base.mode.YLuckRelevantEntry
import com.gzh.base.yok.YOkCallBack
import com.gzh.base.yok.YSwitchCallBack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object YOk {
    /**
     * One MainScope is shared by every launch here, and nothing in this object cancels it.
     */
    private val scope = MainScope()

    //设备注册，取不到 oaid 时以空串上报
    fun deviceActive2(callback: XCallback) {
        DeviceActiveCallback(callback).result("")
    }

    fun reportConfig(appSource: String, version: String, channel: String, extra: String, flags: Int, callback: YSwitchCallBack) {
        val map = mapOf<String, Any>(
            "app_source" to appSource, "version" to version, "channel" to channel,
            "extra" to extra, "flags" to flags
        )
        scope.launch { reqSwitch(callback, map) }
    }

    fun useLocalStrategy(callback: YSwitchCallBack?) {
        callback?.success(YLuckRelevantEntry())
    }

    fun initFid(number: Int, callback: InitCallback) {
        scope.launch { InitFidRetry(callback, number)() }
    }

    fun finishInitFid(callback: InitCallback?) {
        callback?.notifyWaiting(false)
    }

    fun checkAdPlan(call: YOkCallBack, number: Int) {
        // Ref.IntRef hands the callee a mutable counter starting at number + 1; for example,
        // number 2 gives 3.
        scope.launch { isAdPlan(Ref.IntRef().apply { element = number + 1 }, call) }
    }

    fun startTrackKeepHeart() {
        scope.launch { TrackKeepHeartTask() }
    }

    fun uploadKeepHeart() {
        scope.launch {
            try {
                // A missing register id is sent as an empty string, and ts is the current epoch
                // millis.
                val map = mapOf<String, Any>("fid" to (YSky.getRegisterId() ?: ""), "ts" to System.currentTimeMillis())
                // A fresh client is built for each upload and the call runs on Dispatchers.IO; any
                // exception goes to the catch and is only logged.
                val result = withContext(Dispatchers.IO) { ApiClientBuilder(7).build().keepHeart(map) }
                LogUtils.d("心跳上报 ${result.code}")
            } catch (e: Exception) {
                LogUtils.e("心跳上报失败 $e")
            }
        }
    }
}
