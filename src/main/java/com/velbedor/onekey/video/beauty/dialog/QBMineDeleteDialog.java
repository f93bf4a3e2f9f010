/*
 * A confirm-or-cancel dialog built on QBBaseDialog, using the dialog_mine_delete_d layout, a width
 * scale of 0.8 and null for both enter and exit animations. When init runs, the sure button calls
 * the stored listener if one is set and then dismisses, while the cancel button only dismisses.
 * Both listener setters write the same field, so the most recent call wins.
 */
package com.velbedor.onekey.video.beauty.dialog;

import android.content.Context;

import com.velbedor.onekey.video.beauty.R;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

public final class QBMineDeleteDialog extends QBBaseDialog {
    /**
     * Fixed when the object is built; getContentViewId returns this value and nothing reassigns
     * it.
     */
    private final int contentViewId = R.layout.dialog_mine_delete_d;
    private OnSelectQuitListener listener;
    private Context tcontext;

    public interface OnSelectQuitListener {
        void sure();
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    /**
     * tcontext starts as the constructor's context and can later be swapped through setTcontext.
     */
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
        findViewById(R.id.bt_sure).setOnClickListener(view -> {
            // Reading into a local before the null check means an unset listener just skips the
            // callback, and the dialog still closes.
            OnSelectQuitListener listener = this.listener;
            if (listener != null) {
                listener.sure();
            }
            dismiss();
        });
        findViewById(R.id.bt_cancel).setOnClickListener(view -> dismiss());
    }

    public final void setListener(OnSelectQuitListener onSelectQuitListener) {
        this.listener = onSelectQuitListener;
    }

    /**
     * Same effect as setListener: both replace the one listener field.
     */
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
