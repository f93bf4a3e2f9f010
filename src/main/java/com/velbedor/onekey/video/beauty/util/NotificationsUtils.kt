/*
 * Decides whether the app may post notifications by branching on SDK level and querying app-ops or
 * the notification service through reflection. It also checks whether a single notification
 * channel is blocked. The reflective helpers cannot read the answer if a lookup or call throws, so
 * they fall back to defaults. Those defaults differ between the two helpers.
 */
package com.velbedor.onekey.video.beauty.util

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

import java.lang.reflect.Field
import java.lang.reflect.Method

object NotificationsUtils {
    /**
     * 判断 API 19 以上，低于 API 26 的系统的通知权限
     * 通过反射调用 @hide 方法
     */
    private fun isEnableV19(context: Context): Boolean {
        val AppOpsMgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        // The app's uid and package name identify the app to the system in both reflective
        // queries.
        val `val` = appInfo.uid

        try {
            val appOpToMode = Class.forName(AppOpsManager::class.java.name)
            val method: Method = appOpToMode.getMethod(
                "checkOpNoThrow",
                *arrayOf(Integer.TYPE, Integer.TYPE, String::class.java)
            )
            val opPostNotificationValue: Field = appOpToMode.getDeclaredField("OP_POST_NOTIFICATION")
            // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored and
            // the field's integer op code is returned.
            val value: Any = opPostNotificationValue.get(Integer.TYPE)
            val inValue: Int = (value as Int)
            // Only the MODE_ALLOWED mode counts as enabled; any other mode returns false.
            return method.invoke(
                AppOpsMgr,
                *arrayOf(inValue, `val`, pkg)
            ) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: java.lang.Exception) {
        }
        // If any lookup or call fails, notifications are treated as disabled.
        return false
    }

    /**
     * 判断 API 26 以上的系统的通知权限
     * 通过反射调用 NotificationManager
     */
    private fun isEnableV26(context: Context): Boolean {
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        var service: Any? = null
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val getService = notificationManager.javaClass.getDeclaredMethod("getService")
            // Accessibility must be forced before invoke, or a non-public method throws and the
            // fallback result is returned.
            getService.isAccessible = true
            service = getService.invoke(notificationManager)
            val areNotificationsEnabledForPackageT = service.javaClass.getDeclaredMethod(
                "areNotificationsEnabledForPackage",
                *arrayOf(
                    String::class.java, Integer.TYPE
                )
            )
            areNotificationsEnabledForPackageT.isAccessible = true
            return areNotificationsEnabledForPackageT.invoke(
                service,
                *arrayOf(
                    pkg,
                    uid
                )
            ) as Boolean
        } catch (e: java.lang.Exception) {
        }
        // On this path any reflection failure treats notifications as enabled, the opposite of the
        // pre-26 helper.
        return true
    }

    /**
     * 判断系统通知权限
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
        val sdkInt = android.os.Build.VERSION.SDK_INT
        // Below API 19 no check is made and true is returned.
        return if (sdkInt < 19) {
            true
        } else if (sdkInt < 26) {
            isEnableV19(context)
        } else {
            isEnableV26(context)
        }
    }

    /**
     * 判断 channelID 是否可用
     */
    @RequiresApi(api = 26)
    fun checkNotificationsChannelEnabled(context: Context, channelID: String?): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A channel ID that was never created yields null, which is reported as not usable.
        val notificationChannel = notificationManager.getNotificationChannel(channelID)
        return if (notificationChannel == null) {
            false
        } else {
            // IMPORTANCE_NONE means the user blocked the channel; any other importance counts as
            // enabled.
            notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
        }
    }
}
