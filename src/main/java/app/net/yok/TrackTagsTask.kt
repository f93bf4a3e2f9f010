/*
 * Fetches track tags on the IO dispatcher, then reports success with a JSONObject, or with null
 * when data is absent, and error otherwise.
 */
package app.net.yok

import com.google.gson.Gson
import com.blankj.utilcode.util.LogUtils
import com.gzh.base.yok.YTrackTagCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TrackTagsTask(val callback: YTrackTagCallBack, val params: Map<String, Any>) {
    suspend operator fun invoke() {
        try {
            val ret = withContext(Dispatchers.IO) { TrackTagsRequest(params).invoke() }
            if (200 == ret.code) {
                ret.data?.let {
                    // Gson turns the untyped data into JSON text so org.json can parse it; a
                    // JSONException, for data that is not an object, goes to the catch.
                    val json = Gson().toJson(it)
                    val jsonObject = JSONObject(json)
                    callback.success(jsonObject)
                } ?: callback.success(null)
            } else {
                callback.error(ret.message)
            }
        } catch (ex: Exception) {
            LogUtils.e(ex.message)
            callback.error(ex.toString())
        }
    }
}
