/*
 * Keeps one process-wide, insertion-ordered set of activities so that one can be finished on its
 * own or all can be finished together. popAllActivity finishes a copied list and then empties the
 * set.
 */
package com.velbedor.onekey.video.beauty.util

import android.app.Activity

class XIActivityUtil private constructor() {

    companion object {
        val INSTANCE = XIActivityUtil()
    }

    private val activities = LinkedHashSet<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    fun popAllActivity() {
        activities.toList().forEach { it.finish() }
        activities.clear()
    }
}
