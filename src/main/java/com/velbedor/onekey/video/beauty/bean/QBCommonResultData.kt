/*
 * Sealed result: Success holds non-null data, and Error holds an Exception.
 */
package com.velbedor.onekey.video.beauty.bean

sealed class QBCommonResultData<out T : Any> {
    data class Success<out T : Any>(val data: T) : QBCommonResultData<T>()
    data class Error(val exception: Exception) : QBCommonResultData<Nothing>()
}
