/*
 * Activity base that sets mViewModel from initVM before BaseActivity's own initActivity runs, then
 * calls startObserve, so the ViewModel exists throughout setup.
 */
package com.velbedor.onekey.video.beauty.ui.base

import android.os.Bundle
import com.velbedor.onekey.video.beauty.model.base.BaseViewModel

abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var mViewModel: VM

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun initActivity(savedInstanceState: Bundle?) {
        mViewModel = initVM()
        super.initActivity(savedInstanceState)
        startObserve()
    }
}
