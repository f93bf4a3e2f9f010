package app.net.yok

import com.gzh.base.YSky
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.delay

// Polls for the register id every 100 ms; after 30 attempts it reports waiting and gives up.
class InitFidRetry(val callback: InitCallback, val number: Int) {

    suspend operator fun invoke() {
        if (!StringUtils.isEmpty(YSky.getRegisterId())) {
            YOk.finishInitFid(callback)
            return
        }
        LogUtils.e("initFid" + number + YSky.getRegisterId())
        // On attempt 30, waits 5 s, then passes null instead of callback to finishInitFid.
        if (number >= 30) {
            callback.notifyWaiting(true)
            delay(5000)
            YOk.finishInitFid(null)
            return
        }
        delay(100)
        // Recurses through YOk.initFid with the next attempt number instead of looping here.
        YOk.initFid(number + 1, callback)
    }
}
