// Stand-in for the gzh base SDK's ext package: result callbacks and decode (no decoder: the text comes back unchanged).
package com.gzh.base.ext

import org.json.JSONObject

interface XCallback {
    fun successful(json: JSONObject)

    fun error(msg: String)
}

interface XResult {
    fun result(oaid: String)
}

fun decode(s: String): String = s
