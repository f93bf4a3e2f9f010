/*
 * Base dialog. Subclasses supply the layout, a width as a fraction of the screen width, and
 * optional enter and exit AnimatorSets; the base sets up the window and runs the animations. init
 * runs after the content view is set, and dismiss waits for the exit animation to end.
 */
package com.velbedor.onekey.video.beauty.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

public abstract class QBBaseDialog extends Dialog {

    public QBBaseDialog(Context context) {
        super(context);
    }

    public abstract int getContentViewId();

    public abstract void init();

    public abstract Object setEnterAnim();

    public abstract Object setExitAnim();

    public abstract float setWidthScale();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentViewId());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px wide screen with scale 0.8 gives an 864 px wide window; the
        // height wraps the content.
        window.setLayout((int) (width * setWidthScale()), ViewGroup.LayoutParams.WRAP_CONTENT);
        Object enter = setEnterAnim();
        if (enter != null) {
            // The animation getters return Object, so any non-null value that is not an
            // AnimatorSet throws ClassCastException here.
            AnimatorSet set = (AnimatorSet) enter;
            set.setTarget(window.getDecorView());
            set.start();
        }
        init();
    }

    @Override
    public void dismiss() {
        Object exit = setExitAnim();
        if (exit == null) {
            super.dismiss();
            return;
        }
        AnimatorSet set = (AnimatorSet) exit;
        set.setTarget(getWindow().getDecorView());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls Dialog.dismiss directly, because this.dismiss would start another exit
                // animation instead of closing.
                QBBaseDialog.super.dismiss();
            }
        });
        set.start();
    }
}
