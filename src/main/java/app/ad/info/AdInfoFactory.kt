/*
 * Supplies no ad info: dListOf ignores both arguments and returns null.
 */
package app.ad.info

import com.gzh.base.mode.YATAdInfo

object AdInfoFactory {
    //广告未开启，没有广告信息
    fun dListOf(luckId: String, extra: Any?): YATAdInfo? = null
}
