/*
 * Picks and shows interstitial, rewarded, native and splash ads, and adds a few view, color and
 * string helpers. Every show function first checks YSky.getYIsShow(). When it is false, most
 * return early, and some first call the caller's close or noReview callback. Ad choice follows one
 * pattern: look up a YBean by position id through YDetailHelper, ask LuckCache whether that luckId
 * has a ready ad, fall through further positions, and queue another position with preloadAd. The
 * chosen YBean then goes to LuckSource.Builder with a YResultCallBack that forwards close, show,
 * reward and failure events. countDownTimer and isDoFinish are module-level state shared by every
 * setCountTime caller.
 */
package app.ad.launch

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ad.info.AdInfoFactory
import com.anythink.splashad.api.ATSplashAd
import com.gzh.base.YSky
import com.gzh.base.YSky.decode
import com.gzh.base.data.YDetailHelper
import com.gzh.base.mode.LuckTypeId
import com.gzh.base.mode.YATAdInfo
import com.gzh.base.mode.YAdError
import com.gzh.base.mode.YBean
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.gzh.luck.LuckHelper
import com.gzh.luck.ads.LuckSource
import com.gzh.luck.listener.YResultCallBack
import kotlin.properties.Delegates

/**
 * Shared default SPUtils instance for the rest of the module.
 */
val sp = SPUtils.getInstance()

/**
 * Fixed position ids passed straight to findXBeanByPositionId without decode. showInterstitialAll
 * tries 63, then 64, then 65, and preloadInsert queues all three.
 */
const val positionId65 = "65"
const val positionId64 = "64"
const val positionId63 = "63"


// --- 插屏广告逻辑 ---
private var isDoFinish: Boolean by Delegates.notNull()
/**
 * Holds only the most recent timer started by setCountTime. Each call replaces the reference, and
 * timers started earlier still run to their own onFinish.
 */
private lateinit var countDownTimer: CountDownTimer

const val insertPositionKey = ""

/**
 * Shows an interstitial from the first position, in a fixed order, whose interstitial LuckCache
 * reports as ready. If none is cached, it preloads every insert position. It then either reports a
 * close (isOpenOnlyCache true) or loads one position live. An exception anywhere inside the try is
 * swallowed, and the caller then gets no callback.
 */
fun showInterstitial2(activity: Activity, isOpenOnlyCache: Boolean? = false, callBack: YResultCallBack? = null) {
    Log.e("wey", "showInterstitial()")
    // The caller still receives onAdClose, with an empty id and null info, so a flow waiting on
    // the close can continue.
    if (!YSky.getYIsShow()) {
        callBack?.onAdClose("", null)
        return
    }

    try {
        val beans = YDetailHelper.findXBeanByPositionId(decode(insertPositionKey))
        var bean: YBean? = null
        beans?.let {
            // checkInterstitial decides, per luckId and activity, whether a cached interstitial
            // can be shown right now.
            val hasCache = LuckCache.getInstance().checkInterstitial(it.luckId, activity)
            if (hasCache) {
                bean = YBean(LuckTypeId.INSERT, it.luckId)
                LogUtils.e("插屏有缓存")
            } else {
                LogUtils.e("插屏无缓存")
            }
        }

        // First fallback. On a cache hit here, another position looked up by its own decoded key
        // is queued for preload before the show, so a later call can find it cached.
        if (bean == null) {
            val isSec = YDetailHelper.findXBeanByPositionId(decode(""))
            isSec?.let { 
                if (LuckCache.getInstance().checkInterstitial(it.luckId, activity)) {
                    LogUtils.e("插屏有缓存")
                    val oneLuckId = YDetailHelper.findXBeanByPositionId(decode(""))?.luckId ?: ""
                    preloadAd(activity, mutableMapOf(oneLuckId to LuckTypeId.INSERT))

                    val now = YDetailHelper.findXBeanByPositionId(decode(""))
                    // now!! throws if that lookup returns null. The outer catch then ends the call
                    // without any callback.
                    bean = YBean(LuckTypeId.INSERT, now!!.luckId)
                }
            }
        }

        // Second fallback with the same shape as the block above, reached only while bean is still
        // null.
        if (bean == null) {
            val isSec = YDetailHelper.findXBeanByPositionId(decode(""))
            isSec?.let { 
                if (LuckCache.getInstance().checkInterstitial(it.luckId, activity)) {
                    LogUtils.e("插屏有缓存")
                    val oneLuckId = YDetailHelper.findXBeanByPositionId(decode(""))?.luckId ?: ""
                    preloadAd(activity, mutableMapOf(oneLuckId to LuckTypeId.INSERT))

                    val now = YDetailHelper.findXBeanByPositionId(decode(""))
                    bean = YBean(LuckTypeId.INSERT, now!!.luckId)
                }
            }
        }

        // Nothing was cached. preloadInsert queues every insert position so that a later call can
        // hit the cache.
        if (bean == null) {
            preloadInsert(activity)
            if (isOpenOnlyCache == true) {
                callBack?.onAdClose("", null)
                return
            }
            // Without a cache hit, this position is loaded live, so LuckSource must fetch the ad
            // before it can show it.
            YDetailHelper.findXBeanByPositionId(decode(""))?.let { now ->
                bean = YBean(LuckTypeId.INSERT, now.luckId)
            }
        }

        // Reached when the live-load lookup also returned null. The caller is told the ad closed.
        if (bean == null) {
            callBack?.onAdClose("", null)
            return
        }

        // Set when the ad shows. After that, load-fail and fail events are no longer passed on, so
        // the caller never hears of a failure after a successful display.
        var isSuccess = false
        LuckSource.Builder(activity, bean).setYResultCallBack(object : YResultCallBack {
            override fun onAdLoadSuccess(s: String?) {
                Log.e("wey", "onAdLoadSuccess")
            }
            override fun onAdLoadFail(s: String?, yAdError: YAdError?) {
                Log.e("wey", "onAdLoadFail")
                if (!isSuccess) {
                    // A load failure reaches the caller as a close, with info built by
                    // AdInfoFactory.dListOf from the id string.
                    callBack?.onAdClose(s, AdInfoFactory.dListOf("$s", null))
                }
            }
            override fun onAdShow(s: String?, yatAdInfo: YATAdInfo?) {
                isSuccess = true
                callBack?.onAdShow(s, yatAdInfo)
            }
            override fun onAdClose(s: String?, yatAdInfo: YATAdInfo?) {
                callBack?.onAdClose(s, yatAdInfo)
            }
            override fun onFail(yAdError: YAdError?) {
                Log.e("wey", "onFail")
                if (!isSuccess) {
                    callBack?.onFail(yAdError)
                }
            }
            override fun onAdSourceBiddingAttempt(yatAdInfo: YATAdInfo?) {
                Log.e("wey", "onAdSourceBiddingAttempt")
            }
            override fun onAdSourceBiddingFilled(yatAdInfo: YATAdInfo?) {
                Log.e("wey", "onAdSourceBiddingFilled")
            }
            override fun onAdSourceBiddingFail(yatAdInfo: YATAdInfo?, yAdError: YAdError?) {
                Log.e("wey", "onAdSourceBiddingFail")
            }
            override fun onAdSourceAttempt(yatAdInfo: YATAdInfo?) {
                Log.e("wey", "onAdSourceAttempt")
            }
            override fun onAdSourceLoadFilled(yatAdInfo: YATAdInfo?) {
                Log.e("wey", "onAdSourceLoadFilled")
            }
            override fun onAdSourceLoadFail(yatAdInfo: YATAdInfo?, yAdError: YAdError?) {
                Log.e("wey", "onAdSourceLoadFail")
            }
        }).builder().load()
    } catch (e: Exception) {
    }
}

/**
 * Adapts showInterstitialAll to an AdCloseListener. Only onAdClose is overridden and forwarded;
 * other events fall back to YResultCallBack's own implementations.
 */
fun showInterstitialWithListener(
    activity: Activity,
    isOpenOnlyCache: Boolean? = false,
    adCloseListener: AdCloseListener? = null
) {
    showInterstitialAll(activity, isOpenOnlyCache, object : YResultCallBack {
        override fun onAdClose(s: String?, yatAdInfo: YATAdInfo?) {
            adCloseListener?.onAdClose(s, yatAdInfo)
        }
    })
}

const val mainXvKey = ""

/**
 * Runs block once, after mis milliseconds, through a CountDownTimer that ticks every 1000 ms.
 * isDoFinish is set to true first so onFinish will call block. Setting it to false before the
 * timer ends suppresses block. isDoFinish is a notNull delegate, so reading it before the first
 * call would throw IllegalStateException.
 */
fun setCountTime(mis: Long, block: () -> Unit = {}) {
    isDoFinish = true
    countDownTimer = object : CountDownTimer(mis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // With 61000 ms remaining, second = 61 % 60 = 1 and minute = 1 % 60 = 1.
            val second = (millisUntilFinished / 1000) % 60
            val minute = (millisUntilFinished / 1000 / 60) % 60
        }
        override fun onFinish() {
            if (isDoFinish) {
                block()
            }
        }
    }.start()
}


// --- 激励视频逻辑 ---
fun preloadReward(context: Activity) {
    // If the position is missing, the map key falls back to an empty string and is still handed to
    // preloadAd.
    val bean = YDetailHelper.findXBeanByPositionId(decode(""))
    preloadAd(context, mutableMapOf((bean?.luckId ?: "") to LuckTypeId.REWARD))
}

/**
 * Shows a rewarded video. showAd controls when block runs. With showAd true, block gets the ecpm
 * string as soon as the reward is granted. With showAd false, block gets it only on close. In both
 * modes, block("") on close means no reward was granted. back receives the reward, show and close
 * events.
 */
fun showRewardAd(
    activity: Activity, showAd :Boolean = true,
    block: (String) -> Unit = {},
    back: YResultCallBack? = null,
) {
    // Only the showAd mode reports a close when the flag is off. With showAd false, the flag check
    // below skips everything and back hears nothing.
    if (showAd && !YSky.getYIsShow()) {
        back?.onAdClose("", AdInfoFactory.dListOf("", null))
        return
    }
    var bean: YBean? = null
    var isDoRecei = false
    // Holds the ecpm captured at reward time, so onAdClose can pass it on when showAd is false.
    var fecpm: String = ""
    if (YSky.getYIsShow()) {
        val beans = YDetailHelper.findXBeanByPositionId(decode(""))
        beans?.let {
            val hasCache = LuckCache.getInstance().checkReward(it.luckId, activity)
            if (hasCache) {
                bean = YBean(LuckTypeId.REWARD, it.luckId)
                LogUtils.e("激励有缓存--")
            }
        }

        if (bean == null) {
            val isSec = YDetailHelper.findXBeanByPositionId(decode(""))
            isSec?.let { 
                if (LuckCache.getInstance().checkReward(it.luckId, activity)) {
                    LogUtils.e("激励有缓存--")
                    bean = YBean(LuckTypeId.REWARD,it.luckId )
                    preloadAd(activity, mutableMapOf((YDetailHelper.findXBeanByPositionId(decode(""))?.luckId ?: "") to LuckTypeId.REWARD))

                }
            }
        }


        if (bean == null) {
            val isSec = YDetailHelper.findXBeanByPositionId(decode(""))
            // If luckId is null, return leaves showRewardAd itself, because let is inline, and no
            // callback fires.
            isSec?.let { bean = YBean(LuckTypeId.REWARD, it.luckId?:return) }
            if (bean == null) {
                return
            }
            // This position is loaded live, so it is also queued for preload for later calls.
            preloadAd(activity, mutableMapOf((YDetailHelper.findXBeanByPositionId(decode(""))?.luckId ?: "") to LuckTypeId.REWARD))
        }
        LuckSource.Builder(activity, bean).setYResultCallBack(object : YResultCallBack {
            override fun onReward(s: String?, yatAdInfo: YATAdInfo?) {
                isDoRecei = true
                // An ecpm of 12.5 becomes "12.5". A missing info object or ecpm gives the literal
                // text "null".
                fecpm = yatAdInfo?.ecpm?.toString()?:"null"
                Log.e("wey", "xv ad is reward verify")
                if (showAd) {
                    block(yatAdInfo?.ecpm?.toString() ?: "null")
                }
                back?.onReward(s, yatAdInfo)
            }
            override fun onAdShow(s: String?, yatAdInfo: YATAdInfo?) { back?.onAdShow(s, yatAdInfo) }
            override fun onAdClose(s: String?, yatAdInfo: YATAdInfo?) {
                // Trace: reward granted with showAd false gives block(fecpm); reward granted with
                // showAd true runs nothing here, because block already ran in onReward; no reward
                // gives block("").
                if (isDoRecei){
                    if (!showAd) block(fecpm)
                }else{
                    block("")
                }
                back?.onAdClose(s, yatAdInfo)
            }
        }).builder().load()
    }
}

const val mainXvBackKey = ""

/**
 * Queues one native position for preload. A missing position yields an empty-string key.
 */
fun preloadNative(context: Activity) {
    val id = YDetailHelper.findXBeanByPositionId(decode(""))
    preloadAd(context, mutableMapOf((id?.luckId ?: "") to LuckTypeId.NATIVE))
}

/**
 * Collects every insert position that exists into one map and preloads them with a single
 * LuckHelper call. Keys are luckIds, so positions sharing a luckId collapse into one entry.
 */
fun preloadInsert(context: Activity) {
    try {
        val idMap = mutableMapOf((YDetailHelper.findXBeanByPositionId(decode(""))?.luckId ?: "") to LuckTypeId.INSERT)
        if (YDetailHelper.findXBeanByPositionId(decode("")) != null) {
            idMap[YDetailHelper.findXBeanByPositionId(decode(""))!!.luckId] = LuckTypeId.INSERT
        }
        if (YDetailHelper.findXBeanByPositionId(decode("")) != null) {
            idMap[YDetailHelper.findXBeanByPositionId(decode(""))!!.luckId] = LuckTypeId.INSERT
        }
        if (YDetailHelper.findXBeanByPositionId(positionId63) != null) {
            idMap[YDetailHelper.findXBeanByPositionId(positionId63)!!.luckId] = LuckTypeId.INSERT
        }
        if (YDetailHelper.findXBeanByPositionId(positionId64) != null) {
            idMap[YDetailHelper.findXBeanByPositionId(positionId64)!!.luckId] = LuckTypeId.INSERT
        }
        if (YDetailHelper.findXBeanByPositionId(positionId65) != null) {
            idMap[YDetailHelper.findXBeanByPositionId(positionId65)!!.luckId] = LuckTypeId.INSERT
        }
        // Empty callback, so preload results and failures are ignored.
        LuckHelper.preloadAd(context, idMap, object : YResultCallBack {})
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Swallows any exception from LuckHelper.preloadAd, so a failed preload cannot interrupt the show
 * path that called it.
 */
fun preloadAd(context: Activity, idMap: MutableMap<String, LuckTypeId>) {
    try {
        LuckHelper.preloadAd(context, idMap, object : YResultCallBack {})
    } catch (e: Exception) {
    }
}

/**
 * When the flag is on, makes the container visible and fills it with a native ad through showXNAd.
 * When the flag is off, the container's visibility is left unchanged.
 */
fun setAdBanner(
    activity: Activity, viewGroup: ViewGroup,
    isHorizontal: Boolean? = true,
    isEncryption: Boolean? = true,
) {
    if (YSky.getYIsShow()) {
        viewGroup.visibility = View.VISIBLE
        showXNAd(
            activity, viewGroup, isEncryption = isEncryption
        )
    }
}

// --- 信息流/底部逻辑 ---
const val nowSpeedNativeKey = ""

/**
 * Shows a native ad inside viewGroup. With the flag off, isEncryption true returns silently and
 * isEncryption false calls noReview. Selection tries two cached positions and then loads a third
 * live. adFinished runs when the ad closes.
 */
fun showXNAd(
    activity: Activity, viewGroup: ViewGroup,
    adFinished: () -> Unit = {},
    noReview: () -> Unit = {},
    isEncryption: Boolean? = true,
) {
    // isEncryption!! throws a NullPointerException if a caller passes null explicitly.
    if (isEncryption!! && !YSky.getYIsShow()) {
        return
    }
    if (YSky.getYIsShow()) {
        var bean: YBean? = null
        val beans = YDetailHelper.findXBeanByPositionId(decode(""))
        beans?.let {
            if (LuckCache.getInstance().checkNative(it.luckId, activity)) {
                LogUtils.e("信息流有缓存--")
                bean = YBean(LuckTypeId.NATIVE, it.luckId)
            }
        }

        if (bean == null) {
            val isSec = YDetailHelper.findXBeanByPositionId(decode(""))
            isSec?.let {
                if (LuckCache.getInstance().checkNative(it.luckId, activity)) {
                    LogUtils.e("信息流有缓存--")
                    bean = YBean(LuckTypeId.NATIVE, it.luckId)
                    YDetailHelper.findXBeanByPositionId(decode(""))?.let { now ->
                        preloadAd(activity, mutableMapOf(now.luckId to LuckTypeId.NATIVE))
                    }
                }
            }
        }

        if (bean == null) {
            YDetailHelper.findXBeanByPositionId(decode(""))?.let {
                bean = YBean(LuckTypeId.NATIVE, it.luckId)
            }
        }

        if (bean == null) {
            return
        }

        // Runs whichever position was chosen, so the next call finds something in the cache.
        YDetailHelper.findXBeanByPositionId(decode(""))?.let {
            preloadAd(activity, mutableMapOf(it.luckId to LuckTypeId.NATIVE))
        }

        LuckSource.Builder(activity, bean).setViewGroup(viewGroup).setYResultCallBack(object : YResultCallBack {
            override fun onAdClose(s: String?, yatAdInfo: YATAdInfo?) {
                adFinished()
            }
        }).builder().load()
    } else {
        noReview()
    }
}

/**
 * Sets the bottom margin to height + 10 pixels; for example, height 40 gives 50. The view's params
 * must be MarginLayoutParams, or the cast throws ClassCastException. Reassigning layoutParams
 * requests a new layout.
 */
fun setViewMarginBottom(view: View, height: Int) {
    val layoutParams = view.layoutParams
    val margin = layoutParams as ViewGroup.MarginLayoutParams
    margin.bottomMargin = height + 10
    view.layoutParams = margin
}

/**
 * Replaces all four margins: top becomes height, and left, right and bottom are reset to 0.
 */
fun setTitleCardMarginTop(height: Int, view: View, ) {
    val layoutParams = view.layoutParams
    val margin = layoutParams as ViewGroup.MarginLayoutParams
    margin.setMargins(0, height , 0, 0)
    view.layoutParams = margin
}

const val deepVideoKey = ""

// --- 开屏广告逻辑 ---
fun preloadSplash(context: Activity) {
    // For each of two splash positions, creates an ATSplashAd with no listener and calls loadAd
    // only when no ad is ready, so ads that are already ready are not reloaded. Errors are
    // swallowed.
    try {
        if (YDetailHelper.findXBeanByPositionId(decode("")) != null) {
            val id = YDetailHelper.findXBeanByPositionId(decode(""))!!.luckId
            val atSplashAd = ATSplashAd(context, id, null)
            if (!atSplashAd.isAdReady()) {
                atSplashAd.loadAd()
            }
        }

        if (YDetailHelper.findXBeanByPositionId(decode("")) != null) {
            val id = YDetailHelper.findXBeanByPositionId(decode(""))!!.luckId
            val atSplashAd = ATSplashAd(context, id, null)
            if (!atSplashAd.isAdReady()) {
                atSplashAd.loadAd()
            }
        }
    } catch (e: Exception) {

    }
}

/**
 * Shows a splash ad inside group. On close, load failure or failure, noReview and then adFinished
 * are both called. An exception calls only noReview. With the flag off, only noReview runs.
 */
fun showSplashAd(activity: Activity, group: ViewGroup, adFinished: () -> Unit = {}, noReview: () -> Unit = {}) {
    // position the splash ad is loaded from, chosen by whether a cached splash is ready
    var typeId = ""
    try {
        if (!YSky.getYIsShow()) {
            noReview()
            return
        }
        var bean: YBean? = null

        // Whether a splash for the first position is already ready decides typeId, and the decoded
        // typeId picks the position loaded below.
        if (YDetailHelper.findXBeanByPositionId(decode("")) != null) {
            val luckId = YDetailHelper.findXBeanByPositionId(decode(""))!!.luckId
            if (ATSplashAd(activity, luckId, null).isAdReady()) {
                typeId = ""
            }
        } else {
            typeId = ""
        }

        // If no position matches, bean stays null and is still handed to LuckSource.Builder.
        YDetailHelper.findXBeanByPositionId(decode(typeId))?.run {
            bean = YBean(LuckTypeId.SPLASH, this.luckId)
        }

        LuckSource.Builder(activity, bean).setViewGroup(group).setYResultCallBack(object : YResultCallBack {
            override fun onAdLoadSuccess(s: String?) {
                Log.e("wey", "onAdLoadSuccessonAdLoadSuccess")
            }
            override fun onAdClose(s: String?, yatAdInfo: YATAdInfo?) {
                noReview()
                adFinished()
            }
            override fun onAdLoadFail(s: String?, yAdError: YAdError?) {
                noReview()
                adFinished()
            }
            override fun onFail(yAdError: YAdError?) {
                noReview()
                adFinished()
            }
        }).builder().load()
    } catch (e: Exception) {
        noReview()
    }
}

const val keyBatteryVideoKey = ""
const val keyBatteryBannerKey = ""

/**
 * Chooses an interstitial over the fixed positions 63, 64 and 65. Without position 63, it
 * delegates to showInterstitial2. Otherwise, the first of 63, 64 and 65 with a cached ad is shown.
 * A hit on 64 or 65 preloads the position before it (63 or 64) to refill that slot. With nothing
 * cached, it preloads every insert position. It then hands off to showInterstitial2 when
 * isOpenOnlyCache is true, and loads 63 live otherwise.
 */
fun showInterstitialAll(activity: Activity, isOpenOnlyCache: Boolean? = false, callback: YResultCallBack? = null) {
    Log.e("wey", "showInterstitial()")
    if (!YSky.getYIsShow()) {
        callback?.onAdClose("", null)
        return
    }

    try {
        if (YDetailHelper.findXBeanByPositionId(positionId63) == null) {
            showInterstitial2(activity, isOpenOnlyCache, callback)
            return
        }

        LogUtils.e("showInterstitialAll")
        var bean: YBean? = null
        if (YDetailHelper.findXBeanByPositionId(positionId63) != null) {
            val tempBean = YDetailHelper.findXBeanByPositionId(positionId63)
            val hasCache = LuckCache.getInstance().checkInterstitial(tempBean?.luckId, activity)
            if (hasCache) {
                LogUtils.e("插屏有缓存")
                bean = YBean(LuckTypeId.INSERT, YDetailHelper.findXBeanByPositionId(positionId63)!!.luckId)
            }
        }

        if (bean == null) {
            if (YDetailHelper.findXBeanByPositionId(positionId64) != null) {
                val tempBean = YDetailHelper.findXBeanByPositionId(positionId64)
                val hasCache = LuckCache.getInstance().checkInterstitial(tempBean?.luckId, activity)
                if (hasCache) {
                    LogUtils.e("插屏有缓存")
                    val keyStr = YDetailHelper.findXBeanByPositionId(positionId63)?.luckId ?: ""
                    preloadAd(activity, mutableMapOf(keyStr to LuckTypeId.INSERT))

                    bean = YBean(LuckTypeId.INSERT, YDetailHelper.findXBeanByPositionId(positionId64)!!.luckId)
                }
            }
        }

        if (bean == null) {
            if (YDetailHelper.findXBeanByPositionId(positionId65) != null) {
                val tempBean = YDetailHelper.findXBeanByPositionId(positionId65)
                val hasCache = LuckCache.getInstance().checkInterstitial(tempBean?.luckId, activity)
                if (hasCache) {
                    LogUtils.e("插屏有缓存")
                    val keyStr = YDetailHelper.findXBeanByPositionId(positionId64)?.luckId ?: ""
                    preloadAd(activity, mutableMapOf(keyStr to LuckTypeId.INSERT))

                    bean = YBean(LuckTypeId.INSERT, YDetailHelper.findXBeanByPositionId(positionId65)!!.luckId)
                }
            }
        }

        if (bean == null) {
            preloadInsert(activity)
            if (isOpenOnlyCache == true) {
                showInterstitial2(activity, isOpenOnlyCache, callback)
                return
            }
            // Position 63 was checked non-null at the start of the try. If the lookup now returns
            // null, !! throws and the catch ends the call.
            bean = YBean(LuckTypeId.INSERT, YDetailHelper.findXBeanByPositionId(positionId63)!!.luckId)
        }

        var isSuccess = false
        LuckSource.Builder(activity, bean).setYResultCallBack(object : YResultCallBack {
            override fun onAdLoadSuccess(s: String?) { Log.e("wey", "onAdLoadSuccess") }
            override fun onAdLoadFail(s: String?, yAdError: YAdError?) {
                Log.e("wey", "onAdLoadFail")
                if (!isSuccess) { callback?.onAdClose(s, null) }
            }
            // Here onAdShow only marks success and is not forwarded to callback, unlike in
            // showInterstitial2.
            override fun onAdShow(s: String?, yatAdInfo: YATAdInfo?) { isSuccess = true }
            override fun onAdClose(s: String?, yatAdInfo: YATAdInfo?) { callback?.onAdClose(s, yatAdInfo) }
            override fun onFail(yAdError: YAdError?) {
                Log.e("wey", "onFail")
                // A failure is reported as a close carrying the error's luckId. A null error or
                // luckId becomes the text "null" through the string template.
                if (!isSuccess) { callback?.onAdClose("${yAdError?.luckId}", AdInfoFactory.dListOf("${yAdError?.luckId}", null)) }
            }
            override fun onAdSourceBiddingAttempt(yatAdInfo: YATAdInfo?) { Log.e("wey", "onAdSourceBiddingAttempt") }
            override fun onAdSourceBiddingFilled(yatAdInfo: YATAdInfo?) { Log.e("wey", "onAdSourceBiddingFilled") }
            override fun onAdSourceBiddingFail(yatAdInfo: YATAdInfo?, yAdError: YAdError?) { Log.e("wey", "onAdSourceBiddingFail") }
            override fun onAdSourceAttempt(yatAdInfo: YATAdInfo?) { Log.e("wey", "onAdSourceAttempt") }
            override fun onAdSourceLoadFilled(yatAdInfo: YATAdInfo?) { Log.e("wey", "onAdSourceLoadFilled") }
            override fun onAdSourceLoadFail(yatAdInfo: YATAdInfo?, yAdError: YAdError?) { Log.e("wey", "onAdSourceLoadFail") }
        }).builder().load()
    } catch (e: Exception) {
    }
}

const val deepVideoAllKey = ""
const val deepVideoAll2Key = ""
const val deepVideoAll3Key = ""

/**
 * Loads an insert-type ad for one position with a callback that only logs. The caller gets no
 * result, and the function returns quietly when the flag is off or the position is missing.
 */
fun showDeepVideoAd(activity: Activity) {
    Log.e("wey", "showInterstitial()")
    if (!YSky.getYIsShow()) return
    try {
        if (YDetailHelper.findXBeanByPositionId(decode("")) == null) return
        val beans = YDetailHelper.findXBeanByPositionId(decode(""))?.luckId ?: return
        val bean = YDetailHelper.findXBeanByPositionId(decode(""))?.luckId?.let { YBean(LuckTypeId.INSERT, it) }

        LuckSource.Builder(activity, bean).setYResultCallBack(object : YResultCallBack {
            override fun onAdLoadSuccess(s: String?) { Log.e("wey", "onAdLoadSuccess") }
            override fun onAdLoadFail(s: String?, yAdError: YAdError?) { Log.e("wey", "onAdLoadFail") }
            override fun onFail(yAdError: YAdError?) { Log.e("wey", "onFail") }
            override fun onAdSourceBiddingAttempt(yatAdInfo: YATAdInfo?) { Log.e("wey", "onAdSourceBiddingAttempt") }
            override fun onAdSourceBiddingFilled(yatAdInfo: YATAdInfo?) { Log.e("wey", "onAdSourceBiddingFilled") }
            override fun onAdSourceBiddingFail(yatAdInfo: YATAdInfo?, yAdError: YAdError?) { Log.e("wey", "onAdSourceBiddingFail") }
            override fun onAdSourceAttempt(yatAdInfo: YATAdInfo?) { Log.e("wey", "onAdSourceAttempt") }
            override fun onAdSourceLoadFilled(yatAdInfo: YATAdInfo?) { Log.e("wey", "onAdSourceLoadFilled") }
            override fun onAdSourceLoadFail(yatAdInfo: YATAdInfo?, yAdError: YAdError?) { Log.e("wey", "onAdSourceLoadFail") }
        }).builder().load()
    } catch (e: Exception) {
    }
}

/**
 * Both delayed helpers go through setCountTime and share its timer and isDoFinish. This one waits
 * 500 ms. The next waits 1000 ms and calls showRewardAd with showAd false, so block keeps its
 * no-op default.
 */
fun showDeepVideoAdDelayed(activity: Activity) = setCountTime(500) { showDeepVideoAd(activity) }
fun showRewardDelayed(activity: Activity) = setCountTime(1000) { showRewardAd(activity,false) }

const val wifiSpeedTestBannerKey = ""
const val phoneCoolingVideoKey = ""
const val phoneCoolingBannerKey = ""
const val nowSpeedVideoKey = ""

/**
 * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
 */
fun setVisible(visible: Boolean, view: View) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
const val nowSpeedBannerKey = ""

// Formats the copy with the amount and returns the text with the amount's start and end index.
private fun countRenderTextIndex(goldAmount: String, completeCopy: String): Triple<String, Int, Int> {
    // For goldAmount "88" and completeCopy "Earn %s coins", text is "Earn 88 coins", start is 5
    // and end is 7. If the text does not contain goldAmount, start is -1.
    val text = String.format(completeCopy, goldAmount)
    val start = text.indexOf(goldAmount)
    val end = goldAmount.length + start
    return Triple(text, start, end)
}

fun stringFormat(text: String, amount: String): String {
    // Uses the default locale. If text has more placeholders than the one argument, String.format
    // throws MissingFormatArgumentException.
    return String.format(text, amount)
}

fun View.color(colorRes: Int): Int {
    return context.color(colorRes)
}

fun Context.color(colorRes: Int): Int {
    // ContextCompat.getColor resolves the color against the context's theme on API 23 and later.
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getFormatString(stringID: Int, first: String, second: String): String {
    // The string resource needs two placeholders, such as "%1$s / %2$s", to take first and second.
    return this.resources.getString(stringID, first, second)
}
