package com.velbedor.onekey.video.beauty.net

data class QBCommonResult<T>(val code: Int, val message: String?, val data: T)
