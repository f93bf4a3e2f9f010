/*
 * Base for portrait activities. onCreate applies the app theme, sets the subclass's layout, asks
 * for portrait, styles the status bar, then calls the subclass's view setup followed by its data
 * setup. One progress dialog fragment is kept per activity; it is created on first show and
 * released on dismiss.
 */
package com.velbedor.onekey.video.beauty.ui.base;

import android.content.pm.ActivityInfo;

import com.velbedor.onekey.video.beauty.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    @org.jetbrains.annotations.Nullable()
    private com.velbedor.onekey.video.beauty.ui.base.BaseDialogFragment baseDialogFragment;
    
    public BaseActivity() {
        super();
    }
    
    public final void dismissProgressDialog() {
        if (baseDialogFragment != null) {
            // Clearing the field makes the next showProgressDialog create a new fragment instead
            // of reusing a dismissed one.
            baseDialogFragment.dismiss();
            baseDialogFragment = null;
        }
    }
    
    public void initActivity(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // Views are set up before data, so initD can rely on what initV prepared.
        initV(savedInstanceState);
        initD();
    }
    
    public abstract void initD();
    
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color000000).init();
    }
    
    public abstract void initV(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState);
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the layout is inflated
        // with it.
        setTheme(getAppTheme());
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            // keep the current orientation if the request is rejected
        }
        // The status bar is styled after the content view exists, so fitsSystemWindows has a view
        // to act on.
        initImmersionBar();
        initActivity(savedInstanceState);
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
    }
    
    public final void showProgressDialog(@androidx.annotation.StringRes()
    int message) {
        if (baseDialogFragment == null) {
            // The same fragment is kept and shown again on later calls until dismissProgressDialog
            // clears it.
            baseDialogFragment = BaseDialogFragment.Companion.newInstance();
        }
        if (baseDialogFragment != null) {
            baseDialogFragment.show(getSupportFragmentManager(), message, false);
        }
    }
    
    public abstract int setLayoutId();
    
    public final int getAppTheme() {
        return R.style.AppTheme;
    }
}
