package com.velbedor.onekey.video.beauty.ui.mine;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.velbedor.onekey.video.beauty.R;
import com.velbedor.onekey.video.beauty.util.StatusBarUtil;

import kotlin.Metadata;

@Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0016J\b\u0010\b\u001a\u00020\tH\u0016\u00a8\u0006\n", d2 = {"Lcom/velbedor/onekey/video/beauty/ui/mine/QBAboutUsActivity;", "Lcom/velbedor/onekey/video/beauty/ui/base/BaseActivity;", "()V", "initD", "", "initV", "savedInstanceState", "Landroid/os/Bundle;", "setLayoutId", "", "app_oppoRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class QBAboutUsActivity extends com.velbedor.onekey.video.beauty.ui.base.BaseActivity {
    
    public QBAboutUsActivity() {
        super();
    }
    
    @java.lang.Override()
    public int setLayoutId() {
        return R.layout.ac_about_us_d;
    }
    
    @java.lang.Override()
    public void initD() {
        StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
        statusBarUtil.setPaddingSmart(this, (RelativeLayout) findViewById(R.id.rl_top));
        statusBarUtil.darkMode(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("\u5173\u4e8e\u6211\u4eec");
        ((TextView) findViewById(R.id.tv_version)).setText("V" + AppUtils.getAppVersionName());
    }
    
    @java.lang.Override()
    public void initV(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }
}
