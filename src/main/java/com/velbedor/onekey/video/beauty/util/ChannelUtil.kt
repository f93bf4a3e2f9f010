/*
 * Returns the channel string fixed at build time in BuildInfo.CHANNEL.
 */
package com.velbedor.onekey.video.beauty.util

import android.content.Context
import app.beauty.BuildInfo

object ChannelUtil {

    @JvmStatic
    fun getChannel(context: Context): String = BuildInfo.CHANNEL
}
