// Stand-in for the gzh luck SDK's listeners: ad results (every method optional) and vivo SDK init.
package com.gzh.luck.listener

import com.gzh.base.mode.YATAdInfo
import com.gzh.base.mode.YAdError

interface YResultCallBack {
    fun onAdLoadSuccess(s: String?) {}

    fun onAdLoadFail(s: String?, yAdError: YAdError?) {}

    fun onAdShow(s: String?, yatAdInfo: YATAdInfo?) {}

    fun onAdClose(s: String?, yatAdInfo: YATAdInfo?) {}

    fun onFail(yAdError: YAdError?) {}

    fun onReward(s: String?, yatAdInfo: YATAdInfo?) {}

    fun onAdSourceBiddingAttempt(yatAdInfo: YATAdInfo?) {}

    fun onAdSourceBiddingFilled(yatAdInfo: YATAdInfo?) {}

    fun onAdSourceBiddingFail(yatAdInfo: YATAdInfo?, yAdError: YAdError?) {}

    fun onAdSourceAttempt(yatAdInfo: YATAdInfo?) {}

    fun onAdSourceLoadFilled(yatAdInfo: YATAdInfo?) {}

    fun onAdSourceLoadFail(yatAdInfo: YATAdInfo?, yAdError: YAdError?) {}
}

interface VivoInitCallback {
    fun onSuccess()

    fun onFail(msg: String?)
}
