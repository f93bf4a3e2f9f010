/*
 * Shows the consent dialog. Two clickable spans open the user agreement and privacy policy pages
 * through WebConfig. The agree and disagree buttons dismiss the dialog and then call onAgree or
 * onDelay.
 */
package com.velbedor.onekey.video.beauty.ui.splash

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.ui.webview.WebConfig

object AgreementDialog {

    interface AgreementCallBack {
        fun onAgree()
        fun onDelay()
    }

    /**
     * Type 1 makes WeActivity load the stored link, so the pages open before consent.
     */
    fun showAgreementDialog(context: Activity, callBack: AgreementCallBack) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_d, null)
        // Back presses and outside taps cannot close the dialog; only the two buttons can.
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(false).create()
        val color = ContextCompat.getColor(context, R.color.colorPrimary)
        // Each setClickSpan applies to the text appended just before it, so only the bracketed
        // titles are clickable; create sets the text and enables link clicks on the TextView.
        SpanUtils.with(view.findViewById<TextView>(R.id.tv_content))
            .append("欢迎使用" + context.getString(R.string.app_name) + "！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读")
            .append("《用户协议》")
            .setClickSpan(color, false) { WebConfig.showWeb(context, "user_agreement", "用户协议", 1) }
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(color, false) { WebConfig.showWeb(context, "privacy_agreement", "隐私政策", 1) }
            .append("，点击“同意”即表示您已阅读并同意上述协议的全部内容。")
            .create()
        view.findViewById<View>(R.id.tv_agree).setOnClickListener {
            // Dismissed first, so the dialog is gone before the callback runs.
            dialog.dismiss()
            callBack.onAgree()
        }
        view.findViewById<View>(R.id.tv_disagree).setOnClickListener {
            dialog.dismiss()
            callBack.onDelay()
        }
        dialog.show()
    }
}
