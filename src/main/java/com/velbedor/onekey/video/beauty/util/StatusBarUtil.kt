/*
 * ImmersionBar helpers that push a view below the status bar and set dark status bar icons by
 * default.
 */
package com.velbedor.onekey.video.beauty.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtil {

    fun setPaddingSmart(context: Context, view: View) {
        val height = ImmersionBar.getStatusBarHeight(context)
        val lp = view.layoutParams
        // Only positive fixed heights grow, so the added padding does not squeeze the content;
        // wrap_content and match_parent are negative and stay as they are.
        if (lp != null && lp.height > 0) {
            lp.height += height
        }
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    fun darkMode(activity: Activity, dark: Boolean = true) {
        ImmersionBar.with(activity).statusBarDarkFont(dark).init()
    }
}
