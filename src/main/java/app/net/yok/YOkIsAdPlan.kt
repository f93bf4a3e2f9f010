/*
 * Finishes the callback once the attribution flag is set in MMKV; otherwise it waits one second
 * and passes the current count to YOk.checkAdPlan.
 */
package app.net.yok

import com.blankj.utilcode.util.LogUtils
import com.gzh.base.yok.YOkCallBack
import com.gzh.base.yuts.YMmkvUtils
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

//获取归因结果，未拿到时等待1秒后再次检查
suspend fun isAdPlan(planNumber: Ref.IntRef, call: YOkCallBack) {
    try {
        // Stops at 180 without calling finish; this function only reads the counter.
        if (planNumber.element >= 180) {
            return
        }
        if (YMmkvUtils.getBoolean("key_is_gy")) {
            call.finish()
        } else {
            LogUtils.e("没有拿到归因结果 ${planNumber.element}")
            delay(1000)
            YOk.checkAdPlan(call, planNumber.element)
        }
    } catch (e: Exception) {

    }
}
