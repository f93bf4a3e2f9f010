// Stand-in for the gzh base SDK's mode beans: ad types, ad requests, ad info and errors, configs.
package com.gzh.base.mode

import android.content.Context

enum class LuckTypeId { INSERT, REWARD, NATIVE, SPLASH }

class YBean(val typeId: LuckTypeId, val luckId: String)

class YATAdInfo(val ecpm: Double)

class YAdError(val luckId: String?, val msg: String)

class YDeviceBlackBean(val result: String = "")

class YLuckRelevantEntry

class YConfigs(val context: Context, val appCode: String) {
    var appPackage = ""
    var appVersion = ""
    var appChannel = ""
    var smKey = ""
    var TDappKey = ""
    var TDappName = ""
    var TDPartnerCode = ""
    var env = 0
    var logDebug = false
    var buglyAppId = ""
}
