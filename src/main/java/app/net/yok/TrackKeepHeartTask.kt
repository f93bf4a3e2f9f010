/*
 * Waits one hour, uploads a keep-alive, then calls startTrackKeepHeart again, silently ignoring
 * JSON errors.
 */
package app.net.yok

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.delay
import org.json.JSONException

suspend fun TrackKeepHeartTask(){
    try {
        LogUtils.e("startTrackKeepHeart")
        delay(1000 * 60 * 60L)
        YOk.uploadKeepHeart()
        YOk.startTrackKeepHeart()
    } catch (e: JSONException) {
    }
}
