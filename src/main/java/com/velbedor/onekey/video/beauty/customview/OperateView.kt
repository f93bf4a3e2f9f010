/*
 * Plain View subclass that adds nothing beyond the (Context, AttributeSet) inflation constructor.
 */
package com.velbedor.onekey.video.beauty.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class OperateView(context: Context, attrs: AttributeSet?) : View(context, attrs)
