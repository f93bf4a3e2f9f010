// Stand-in for the gzh base SDK's yok callbacks.
package com.gzh.base.yok

import com.gzh.base.mode.YLuckRelevantEntry
import org.json.JSONObject

interface YOkCallBack {
    fun success()

    fun error()

    fun finish()
}

interface YSwitchCallBack {
    fun success(entry: YLuckRelevantEntry)
}

interface YTrackTagCallBack {
    fun success(json: JSONObject?)

    fun error(msg: String?)
}
