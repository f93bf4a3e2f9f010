/*
 * Immutable pair of a config value string and an integer status.
 */
package com.velbedor.onekey.video.beauty.bean

data class QBUpdateBean(val configValue: String, val status: Int)
