/*
 * Builds the intent that opens WeActivity, putting the url key, title and type under the names
 * WeActivity reads back; type defaults to 0, which forces a fresh agreement fetch.
 */
package com.velbedor.onekey.video.beauty.ui.webview

import android.content.Context
import android.content.Intent

object WebConfig {

    const val ARG_TITLE = "title"
    const val ARG_URL = "url"
    const val ARG_TYPE = "type"

    fun showWeb(
        context: Context?,
        url: String?,
        title: String?,
        type: Int = 0,
    ) {

        (Intent().apply {
            putExtra(ARG_URL, url)
            putExtra(ARG_TITLE, title)
            putExtra(ARG_TYPE, type)
            setClass(context!!, WeActivity::class.java)
        }).let {
            context!!.startActivity(it)
        }
    }

}
