package com.velbedor.onekey.video.beauty.dialog;

import android.content.Context;
import android.widget.TextView;

import com.velbedor.onekey.video.beauty.R;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 7, 1}, k = 1, xi = 48, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0001\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\u001bB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0013\u001a\u00020\u0014H\u0014J\n\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014J\n\u0010\u0017\u001a\u0004\u0018\u00010\u0016H\u0014J\u0010\u0010\u0018\u001a\u00020\u00142\b\u0010\t\u001a\u0004\u0018\u00010\nJ\b\u0010\u0019\u001a\u00020\u001aH\u0014R\u0014\u0010\u0005\u001a\u00020\u0006X\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0004\u00a8\u0006\u001c"}, d2 = {"Lcom/velbedor/onekey/video/beauty/dialog/QBMineDeleteDialog;", "Lcom/velbedor/onekey/video/beauty/dialog/QBBaseDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "contentViewId", "", "getContentViewId", "()I", "listener", "Lcom/velbedor/onekey/video/beauty/dialog/QBMineDeleteDialog$OnSelectQuitListener;", "getListener", "()Lcom/velbedor/onekey/video/beauty/dialog/QBMineDeleteDialog$OnSelectQuitListener;", "setListener", "(Lcom/velbedor/onekey/video/beauty/dialog/QBMineDeleteDialog$OnSelectQuitListener;)V", "tcontext", "getTcontext", "()Landroid/content/Context;", "setTcontext", "init", "", "setEnterAnim", "", "setExitAnim", "setOnSelectButtonListener", "setWidthScale", "", "OnSelectQuitListener", "app_oppoRelease"})
public final class QBMineDeleteDialog extends QBBaseDialog {
    private final int contentViewId = R.layout.dialog_mine_delete_d;
    private OnSelectQuitListener listener;
    private Context tcontext;

    @Metadata(mv = {1, 7, 1}, k = 1, xi = 48, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"}, d2 = {"Lcom/velbedor/onekey/video/beauty/dialog/QBMineDeleteDialog$OnSelectQuitListener;", "", "sure", "", "app_oppoRelease"})
    public interface OnSelectQuitListener {
        void sure();
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    public QBMineDeleteDialog(@NotNull Context context) {
        super(context);
        this.tcontext = context;
    }

    @Override
    public int getContentViewId() {
        return this.contentViewId;
    }

    public final OnSelectQuitListener getListener() {
        return this.listener;
    }

    public final Context getTcontext() {
        return this.tcontext;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.bt_sure)).setOnClickListener(view -> {
            OnSelectQuitListener listener = this.listener;
            if (listener != null) {
                listener.sure();
            }
            dismiss();
        });
        ((TextView) findViewById(R.id.bt_cancel)).setOnClickListener(view -> dismiss());
    }

    public final void setListener(OnSelectQuitListener onSelectQuitListener) {
        this.listener = onSelectQuitListener;
    }

    public final void setOnSelectButtonListener(OnSelectQuitListener onSelectQuitListener) {
        this.listener = onSelectQuitListener;
    }

    public final void setTcontext(Context context) {
        this.tcontext = context;
    }

    @Override
    public Void setEnterAnim() {
        return null;
    }

    @Override
    public Void setExitAnim() {
        return null;
    }
}
