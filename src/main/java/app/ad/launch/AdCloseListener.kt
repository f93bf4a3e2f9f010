/*
 * Single-method callback receiving a nullable string and nullable YATAdInfo.
 */
package app.ad.launch

import com.gzh.base.mode.YATAdInfo

interface AdCloseListener {
    fun onAdClose(s: String?, yatAdInfo: YATAdInfo?)
}
