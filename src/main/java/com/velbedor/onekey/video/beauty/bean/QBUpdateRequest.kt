/*
 * Mutable holder for app source, channel name and config key, all nullable.
 */
package com.velbedor.onekey.video.beauty.bean

class QBUpdateRequest {
    var appSource: String? = null
    var channelName: String? = null
    var configKey: String? = null
}
