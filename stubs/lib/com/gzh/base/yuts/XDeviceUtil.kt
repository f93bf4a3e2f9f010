// Stand-in for the gzh base SDK's XDeviceUtil: the plain device fields sent with device registration.
package com.gzh.base.yuts

import android.os.Build
import android.provider.Settings
import com.gzh.base.ybase.YBastApp

object XDeviceUtil {
    val deviceTrackRegiste: MutableMap<String, Any?>
        get() = mutableMapOf(
            "model" to Build.MODEL,
            "brand" to Build.BRAND,
            "os_version" to Build.VERSION.RELEASE,
            "package" to YBastApp.yApp.packageName,
            "android_id" to Settings.Secure.getString(YBastApp.yApp.contentResolver, Settings.Secure.ANDROID_ID)
        )
}
