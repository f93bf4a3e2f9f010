// Stand-in for the gzh base SDK's YRequest: stores the switch config as JSON.
package com.gzh.base.data

import com.google.gson.Gson
import com.gzh.base.mode.YLuckRelevantEntry
import com.gzh.base.yuts.YMmkvUtils

object YRequest {
    fun saveSwitchData(data: YLuckRelevantEntry) {
        YMmkvUtils.set("switch_data", Gson().toJson(data))
    }
}
