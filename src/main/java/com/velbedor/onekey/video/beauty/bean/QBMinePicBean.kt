/*
 * Mutable holder for one picture URL, null until it is set.
 */
package com.velbedor.onekey.video.beauty.bean

class QBMinePicBean {
    var picUrl: String? = null
}
