/*
 * Empty marker class whose instances carry no data, only their type.
 */
package com.velbedor.onekey.video.beauty.bean

class SwichEvent
