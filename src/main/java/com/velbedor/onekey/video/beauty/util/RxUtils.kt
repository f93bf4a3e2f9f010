/*
 * Click listener that forwards a tap only when at least one second has passed since the last
 * forwarded tap.
 */
package com.velbedor.onekey.video.beauty.util

import android.os.SystemClock
import android.view.View

object RxUtils {

    private const val INTERVAL = 1000L

    interface OnEvent {
        fun onEventClick()
    }

    fun doubleClick(view: View, onEvent: OnEvent) {
        // Starting at -1000 lets the first tap through even right after boot.
        var last = -INTERVAL
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= INTERVAL) {
                last = now
                onEvent.onEventClick()
            }
        }
    }
}
