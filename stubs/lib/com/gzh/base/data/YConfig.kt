// Stand-in for the gzh base SDK's YConfig: the app's source, version, channel and install time, read from the configs YSky.init kept.
package com.gzh.base.data

import com.gzh.base.mode.YConfigs

class YConfig private constructor() {
    internal lateinit var configs: YConfigs

    val appSource: String get() = configs.appCode
    val version: String get() = configs.appVersion
    val channel: String get() = configs.appChannel
    val firstInstallTime: Long
        get() = configs.context.packageManager.getPackageInfo(configs.context.packageName, 0).firstInstallTime

    fun initAdPlay() {}

    companion object {
        private val instance = YConfig()

        fun getInstance() = instance
    }
}
