/*
 * Null-passing Base64 helpers using NO_WRAP, so encoded output has no line breaks.
 */
package com.velbedor.onekey.video.beauty.util

import android.util.Base64

object Base64Util {

    fun decode(data: String?): ByteArray? = data?.let { Base64.decode(it, Base64.NO_WRAP) }

    fun encode(data: ByteArray?): String? = data?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
}
