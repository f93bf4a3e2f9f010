/*
 * Version id, body text, download URL and must-update flag, each a nullable string.
 */
package com.velbedor.onekey.video.beauty.bean

data class QBUpdateInfoBean(
    val versionId: String?,
    val versionBody: String?,
    val downloadUrl: String?,
    val mustUpdate: String?
)
