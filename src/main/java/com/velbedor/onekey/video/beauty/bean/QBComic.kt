/*
 * Immutable record of a log id and a nullable image string.
 */
package com.velbedor.onekey.video.beauty.bean

data class QBComic(val log_id: Long, val image: String?)
