package com.velbedor.onekey.video.beauty.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.TextView;

import com.velbedor.onekey.video.beauty.R;
import com.blankj.utilcode.util.SpanUtils;

import kotlin.Metadata;
import kotlin.Unit;

import app.di.ViewExtKt;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 7, 1}, k = 1, xi = 48, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\u0017B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u000f\u001a\u00020\u0010H\u0014J\n\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\n\u0010\u0013\u001a\u0004\u0018\u00010\u0012H\u0014J\u000e\u0010\u0014\u001a\u00020\u00102\u0006\u0010\t\u001a\u00020\nJ\b\u0010\u0015\u001a\u00020\u0016H\u0014R\u0014\u0010\u0005\u001a\u00020\u00068TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0018"}, d2 = {"Lcom/velbedor/onekey/video/beauty/dialog/QBDeleteUserDialog;", "Lcom/velbedor/onekey/video/beauty/dialog/QBBaseDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "contentViewId", "", "getContentViewId", "()I", "onClickListen", "Lcom/velbedor/onekey/video/beauty/dialog/QBDeleteUserDialog$OnClickListen;", "getOnClickListen", "()Lcom/velbedor/onekey/video/beauty/dialog/QBDeleteUserDialog$OnClickListen;", "setOnClickListen", "(Lcom/velbedor/onekey/video/beauty/dialog/QBDeleteUserDialog$OnClickListen;)V", "init", "", "setEnterAnim", "Landroid/animation/AnimatorSet;", "setExitAnim", "setSureListen", "setWidthScale", "", "OnClickListen", "app_oppoRelease"})
public final class QBDeleteUserDialog extends QBBaseDialog {
    private OnClickListen onClickListen;

    @Metadata(mv = {1, 7, 1}, k = 1, xi = 48, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"}, d2 = {"Lcom/velbedor/onekey/video/beauty/dialog/QBDeleteUserDialog$OnClickListen;", "", "onClickSure", "", "app_oppoRelease"})
    public interface OnClickListen {
        void onClickSure();
    }

    @Override
    public AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    public AnimatorSet setExitAnim() {
        return null;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    public QBDeleteUserDialog(@NotNull Context context) {
        super(context);
    }

    public final OnClickListen getOnClickListen() {
        return this.onClickListen;
    }

    @Override
    public void init() {
        ViewExtKt.click((TextView) findViewById(R.id.tv_sure), view -> {
            OnClickListen onClickListen = getOnClickListen();
            if (onClickListen != null) {
                onClickListen.onClickSure();
            }
            dismiss();
            return Unit.INSTANCE;
        });
        ViewExtKt.click((TextView) findViewById(R.id.tv_cancel), view -> {
            dismiss();
            return Unit.INSTANCE;
        });
        SpanUtils.with((TextView) findViewById(R.id.tv_content)).append("撤销同意隐私政策及用户协议后，将清空当前所有信息并退出应用。如果您撤回对").append(getContext().getString(R.string.app_name)).append("隐私政策的同意，我们将会停止收集您的个人信息，并按照法律规定删除应用所收集的个人信息，但其他法律法规对于个人信息保存期限有明确规定的除外。因为").append(getContext().getString(R.string.app_name)).append("服务的提供依赖于必要的个人信息收集，如您撤销同意，则视为您不同意我们继续向您提供").append(getContext().getString(R.string.app_name)).append("的服务。确定撤销?").create();
    }

    public final void setOnClickListen(OnClickListen onClickListen) {
        this.onClickListen = onClickListen;
    }

    public final void setSureListen(OnClickListen onClickListen) {
        this.onClickListen = onClickListen;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_delete_user;
    }
}
