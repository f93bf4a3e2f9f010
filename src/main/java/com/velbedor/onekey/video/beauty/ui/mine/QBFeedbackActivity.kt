/*
 * Feedback form. Submit trims both fields, requires content, checks the phone only when one was
 * typed, and sends a Feedback to the ViewModel. When the ViewModel's feedback LiveData emits, the
 * screen shows a success toast and finishes.
 */
package com.velbedor.onekey.video.beauty.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import app.di.isMobileNO
import com.blankj.utilcode.util.ToastUtils
import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.bean.Feedback
import com.velbedor.onekey.video.beauty.model.FeedbackViewModel
import com.velbedor.onekey.video.beauty.ui.base.BaseVMActivity
import com.velbedor.onekey.video.beauty.util.StatusBarUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

class QBFeedbackActivity : BaseVMActivity<FeedbackViewModel>() {

    override fun setLayoutId() = R.layout.ac_feedback_d

    /**
     * Koin's getViewModel supplies a ViewModel scoped to this activity.
     */
    override fun initVM() = getViewModel<FeedbackViewModel>()

    override fun startObserve() {
        // Any emission counts as success; the emitted value is ignored.
        mViewModel.feedback.observe(this) {
            ToastUtils.showShort("提交成功")
            finish()
        }
    }

    override fun initV(savedInstanceState: Bundle?) {
        // Pads the top bar by the status bar height so its content sits below the bar.
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        StatusBarUtil.darkMode(this)
    }

    override fun initD() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_submit).setOnClickListener {
            val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容")
            } else if (phone.isNotEmpty() && !isMobileNO(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
            } else {
                mViewModel.getFeedback(Feedback(content, phone))
            }
        }
    }
}
