/*
 * Immutable pair of a protocol type code and a nullable protocol URL.
 */
package com.velbedor.onekey.video.beauty.bean

data class QBAgreementConfig(val protocolType: Int, val protocolUrl: String?)
