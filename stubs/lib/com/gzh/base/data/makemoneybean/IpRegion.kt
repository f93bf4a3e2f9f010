// Stand-in for the gzh base SDK's IP-region bean (Gson-parsed).
package com.gzh.base.data.makemoneybean

class IpRegion(val flag: Boolean = false, val ts: Long = 0)
