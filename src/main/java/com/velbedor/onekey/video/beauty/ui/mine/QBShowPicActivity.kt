/*
 * Viewer that loads the "url" string extra into an ImageView with Glide; the back button closes
 * it.
 */
package com.velbedor.onekey.video.beauty.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.ui.base.BaseActivity

class QBShowPicActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.ac_show_pic_d

    override fun initV(savedInstanceState: Bundle?) {
        // A missing extra gives Glide a null model, which it handles as a failed load.
        Glide.with(this).load(intent.getStringExtra("url")).into(findViewById<ImageView>(R.id.iv_show_pic))
    }

    override fun initD() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }
}
