/*
 * Picture URL plus the itemType that the multi-item adapter uses to pick a registered layout.
 */
package com.velbedor.onekey.video.beauty.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class QBChoosePicture(val url: String, override val itemType: Int) : MultiItemEntity
