/*
 * Eager singleton reached through getInstance, whose three check methods ignore the id and
 * activity and always return false.
 */
package app.ad.launch

import android.app.Activity

//广告 SDK 不填充，任何广告位都没有缓存
class LuckCache private constructor() {

    fun checkInterstitial(luckId: String?, activity: Activity): Boolean = false

    fun checkReward(luckId: String?, activity: Activity): Boolean = false

    fun checkNative(luckId: String?, activity: Activity): Boolean = false

    companion object {
        private val instance = LuckCache()

        @JvmStatic
        fun getInstance() = instance
    }
}
