// Stand-in for the gzh base SDK's ad-position lookup: ads are off, so no position has an ad.
package com.gzh.base.data

class XBean(val luckId: String)

object YDetailHelper {
    fun findXBeanByPositionId(positionId: String): XBean? = null
}
