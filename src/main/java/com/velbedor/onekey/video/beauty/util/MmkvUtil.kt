/*
 * Static wrappers over MMKV's default instance for string, long and boolean values; reads of
 * absent keys return an empty string, 0 or false.
 */
package com.velbedor.onekey.video.beauty.util

import com.tencent.mmkv.MMKV

object MmkvUtil {

    @JvmStatic
    fun set(key: String, value: String?) {
        MMKV.defaultMMKV().encode(key, value)
    }

    @JvmStatic
    fun set(key: String, value: Long) {
        MMKV.defaultMMKV().encode(key, value)
    }

    @JvmStatic
    fun set(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }

    @JvmStatic
    fun getString(key: String): String = MMKV.defaultMMKV().decodeString(key, "") ?: ""

    @JvmStatic
    fun getBoolean(key: String): Boolean = MMKV.defaultMMKV().decodeBool(key, false)

    @JvmStatic
    fun getLong(key: String): Long = MMKV.defaultMMKV().decodeLong(key, 0L)
}
