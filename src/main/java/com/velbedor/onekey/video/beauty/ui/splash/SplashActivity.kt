/*
 * Runs the splash screen: it stores the agreement links, checks saved consent, and then opens
 * MainActivity after a delay. On first launch a consent dialog must be accepted first. Accepting
 * saves consent, runs SDK setup and schedules the jump; declining closes the screen. Destroying
 * the activity removes the scheduled jump, and Back is ignored throughout.
 */
package com.velbedor.onekey.video.beauty.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent

import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.app.QBMyApplication
import com.velbedor.onekey.video.beauty.dialog.QBPermissionsTipDialogD
import com.velbedor.onekey.video.beauty.model.SplashViewModel
import com.velbedor.onekey.video.beauty.ui.base.BaseVMActivity
import com.velbedor.onekey.video.beauty.ui.home.MainActivity
import com.velbedor.onekey.video.beauty.util.MmkvUtil

import app.beauty.config.GlobalConfig

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SplashActivity : BaseVMActivity<SplashViewModel>() {

    private val mHandler = Handler()
    private val handler = Handler(Looper.getMainLooper())
    private var premissDia: QBPermissionsTipDialogD? = null


    /**
     * Clears any activities above MainActivity and finishes the splash, so Back from the main
     * screen does not return here.
     */
    private val mGoMainTask = Runnable {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun setLayoutId(): Int = R.layout.ac_splash

    private fun initUM() {

    }

    override fun initD() {

    }


    override fun startObserve() {

    }

    /**
     * 👇👇👇👇👇👇 隐私政策或用户协议 👇👇👇👇👇👇
     */

    private fun getAgreementList(){
        // Written on every launch, before the consent check, so both links are stored whether or
        // not the dialog appears.
        MmkvUtil.set("user_agreement","https://h5.example/protocol-config/user_agreement.html")
        MmkvUtil.set("privacy_agreement","https://h5.example/protocol-config/privacy_agreement.html")

    }
    override fun initV(savedInstanceState: Bundle?) {
        getAgreementList()
        // If consent was saved earlier, the dialog is skipped.
        if (GlobalConfig.INSTANCE.isAgree()) {
            next()
        } else {
            AgreementDialog.showAgreementDialog(
                context = this,
                object : AgreementDialog.AgreementCallBack {

                    override fun onAgree() {
                        // Saving consent first means the next launch takes the direct branch
                        // above.
                        GlobalConfig.INSTANCE.saveAgreement(true)
                        initUM()
                        next()
                    }

                    override fun onDelay() {
                        // Declining closes the splash without SDK setup or navigation.
                        finish()
                    }

                }
            )
        }
    }


    /**
     * 执行下一步
     */
    fun next(){
        val context = QBMyApplication.companion.context
        (context as QBMyApplication).initSdkConfig()
        // After 2000 ms, mGoMainTask opens MainActivity.
        mHandler.postDelayed(mGoMainTask, 2000)
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        //避免内存泄漏
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // Removes a pending mGoMainTask, so MainActivity never starts after this screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    //完全禁用回退键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming Back keeps the user on the splash during the delay.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initVM(): SplashViewModel = getViewModel()

}
