// Stand-in for the gzh base SDK's entry point: keeps the configs, starts device activation through the app's own YOk; ads are off.
package com.gzh.base

import app.net.yok.YOk
import com.gzh.base.data.YConfig
import com.gzh.base.ext.XCallback
import com.gzh.base.mode.YConfigs
import com.gzh.base.yuts.YMmkvUtils

object YSky {
    @JvmStatic
    fun init(configs: YConfigs, callback: XCallback) {
        YConfig.getInstance().configs = configs
        YOk.deviceActive2(callback)
    }

    fun getYIsShow(): Boolean = false

    fun getRegisterId(): String? = YMmkvUtils.getString("fid")

    fun decode(s: String): String = s
}
