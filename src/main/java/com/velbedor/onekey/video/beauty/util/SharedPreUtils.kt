/*
 * Lazy singleton over the "share_data" SharedPreferences file. String lists are stored as Gson
 * JSON, and single values are stored according to their runtime type. Every write uses apply, so
 * changes reach memory at once and disk in the background.
 */
package com.velbedor.onekey.video.beauty.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velbedor.onekey.video.beauty.app.QBMyApplication

class SharedPreUtils private constructor() {

    companion object {
        private val sInstance by lazy { SharedPreUtils() }

        @JvmStatic
        fun getInstance(): SharedPreUtils = sInstance
    }

    /**
     * This is a getter, so each use calls getSharedPreferences again on the application context,
     * which caches the instance.
     */
    private val sp: SharedPreferences
        get() = QBMyApplication.companion.context.getSharedPreferences("share_data", Context.MODE_PRIVATE)

    fun getDataList(key: String): MutableList<String> {
        // A missing key yields a new empty list.
        val json = sp.getString(key, null) ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }

    fun setDataList(key: String, list: List<String>) {
        sp.edit().putString(key, Gson().toJson(list)).apply()
    }

    /**
     * The default's runtime type picks the getter; for example, getParam("n", 0) reads an Int. Any
     * other type, such as a Double, is read back as a String.
     */
    fun getParam(key: String, default: Any): Any = when (default) {
        is Int -> sp.getInt(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default.toString())!!
    }

    fun setParam(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun clearAllData() {
        sp.edit().clear().apply()
    }
}
