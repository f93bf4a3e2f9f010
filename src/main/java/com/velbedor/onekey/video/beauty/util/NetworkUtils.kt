/*
 * Runs a suspending API call and turns any thrown exception into an error result instead of
 * letting it propagate.
 */
package com.velbedor.onekey.video.beauty.util

import com.velbedor.onekey.video.beauty.bean.QBCommonResultData

import java.io.IOException

suspend fun <T : Any> safeApiCall(call: suspend () -> QBCommonResultData<T>): QBCommonResultData<T> {
    return try {
        call.invoke()
    } catch (e: Exception) {
        // The original exception is kept only as text inside the message of a new IOException.
        QBCommonResultData.Error(IOException("Failed to ad$e"))
    }
}
