// Stand-in for the gzh luck SDK's LuckHelper: no ad network, so preloads report no fill and vivo init succeeds at once.
package com.gzh.luck

import android.app.Activity
import android.content.Context
import com.gzh.base.mode.LuckTypeId
import com.gzh.base.mode.YAdError
import com.gzh.luck.listener.VivoInitCallback
import com.gzh.luck.listener.YResultCallBack

object LuckHelper {
    fun preloadAd(activity: Activity, idMap: MutableMap<String, LuckTypeId>, callBack: YResultCallBack) {
        for (luckId in idMap.keys) {
            callBack.onAdLoadFail(luckId, YAdError(luckId, "no fill"))
        }
    }

    fun initVivoSdk(context: Context, appId: String, callback: VivoInitCallback?) {
        callback?.onSuccess()
    }
}
