/*
 * Feedback text plus a phone number, which QBFeedbackActivity allows to be empty.
 */
package com.velbedor.onekey.video.beauty.bean

data class Feedback(val content: String, val phone: String)
