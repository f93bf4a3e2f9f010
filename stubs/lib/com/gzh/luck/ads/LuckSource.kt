// Stand-in for the gzh luck SDK's LuckSource: no ad network, so every load reports no fill.
package com.gzh.luck.ads

import android.app.Activity
import android.view.ViewGroup
import com.gzh.base.mode.YAdError
import com.gzh.base.mode.YBean
import com.gzh.luck.listener.YResultCallBack

class LuckSource private constructor(private val bean: YBean?, private val callBack: YResultCallBack?) {
    fun load() {
        callBack?.onAdLoadFail(bean?.luckId, YAdError(bean?.luckId, "no fill"))
    }

    class Builder(activity: Activity, private val bean: YBean?) {
        private var callBack: YResultCallBack? = null

        fun setViewGroup(viewGroup: ViewGroup) = this

        fun setYResultCallBack(callBack: YResultCallBack) = apply { this.callBack = callBack }

        fun builder() = LuckSource(bean, callBack)
    }
}
