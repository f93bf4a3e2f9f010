/*
 * isToday compares year and day-of-year in the default time zone, so any moment on the current
 * calendar day matches.
 */
package com.velbedor.onekey.video.beauty.util

import java.util.Calendar
import java.util.Date

object DateUtil {

    fun isToday(date: Date): Boolean {
        val now = Calendar.getInstance()
        val day = Calendar.getInstance().apply { time = date }
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
    }
}
