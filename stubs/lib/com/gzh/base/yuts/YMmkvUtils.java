// Stand-in for the gzh base SDK's YMmkvUtils: reads and writes the MMKV store.
package com.gzh.base.yuts;

import com.tencent.mmkv.MMKV;

public final class YMmkvUtils {
    public static void set(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void set(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void set(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static boolean getBoolean(String key) {
        return MMKV.defaultMMKV().decodeBool(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static long getLong(String key) {
        return MMKV.defaultMMKV().decodeLong(key);
    }

    public static String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }
}
