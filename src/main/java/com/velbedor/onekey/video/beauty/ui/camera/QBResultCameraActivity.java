package com.velbedor.onekey.video.beauty.ui.camera;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.velbedor.onekey.video.beauty.R;
import com.velbedor.onekey.video.beauty.dialog.QBQuitTipDialog;
import com.velbedor.onekey.video.beauty.util.RxUtils;
import com.velbedor.onekey.video.beauty.util.SharedPreUtils;
import com.velbedor.onekey.video.beauty.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Metadata;

public final class QBResultCameraActivity extends com.velbedor.onekey.video.beauty.ui.base.BaseActivity {
    private boolean isSavePic;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String mImageUri;
    @org.jetbrains.annotations.NotNull()
    private final android.os.Handler mHandler = new Handler();
    // Runs after saving: hides the progress dialog, marks the button as done and confirms the save.
    @org.jetbrains.annotations.NotNull()
    private final java.lang.Runnable mGoUnlockTask = () -> {
        dismissProgressDialog();
        ((TextView) findViewById(R.id.tv_complte)).setText("\u5b8c\u6210");
        Toast.makeText(this, "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
    };
    @org.jetbrains.annotations.Nullable()
    private com.velbedor.onekey.video.beauty.dialog.QBQuitTipDialog wmQuitTipDialog;
    
    public QBResultCameraActivity() {
        super();
    }
    
    public final boolean isSavePic() {
        return isSavePic;
    }
    
    public final void setSavePic(boolean isSavePic) {
        this.isSavePic = isSavePic;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMImageUri() {
        return mImageUri;
    }
    
    public final void setMImageUri(@org.jetbrains.annotations.Nullable()
    java.lang.String mImageUri) {
        this.mImageUri = mImageUri;
    }
    
    @java.lang.Override()
    public int setLayoutId() {
        return R.layout.ac_comic_camera_d;
    }
    
    @java.lang.Override()
    public void initD() {
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            if (wmQuitTipDialog == null) {
                wmQuitTipDialog = new QBQuitTipDialog(this);
            }
            wmQuitTipDialog.setOnSelectButtonListener(new FinishOnSureListener(this));
            wmQuitTipDialog.show();
        });
        TextView completeView = findViewById(R.id.tv_complte);
        RxUtils.INSTANCE.doubleClick(completeView, new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (((TextView) findViewById(R.id.tv_complte)).getText().equals("\u4fdd\u5b58")) {
                    if (getMImageUri() != null && !isSavePic()) {
                        savePicture();
                    }
                } else {
                    finish();
                }
            }
        });
    }
    
    @java.lang.Override()
    public void initV(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        StatusBarUtil.INSTANCE.setPaddingSmart(this, (RelativeLayout) findViewById(R.id.rl_title));
        mImageUri = getIntent().getStringExtra("savePath");
        Glide.with(this).load(mImageUri).into((ImageView) findViewById(R.id.iv_now_picture));
    }
    
    private final void savePicture() {
        isSavePic = true;
        if (mImageUri != null) {
            showProgressDialog(R.string.saveing);
            try {
                ContentValues values = new ContentValues();
                values.put("_data", mImageUri);
                values.put("mime_type", "image/commic");
                Objects.requireNonNull(getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.parse("file://" + mImageUri)));
            } catch (Exception e) {
                e.printStackTrace();
                dismissProgressDialog();
            }
            List<String> dataList = new ArrayList<>();
            dataList = SharedPreUtils.getInstance().getDataList("templates");
            if (dataList.size() > 0) {
                dataList.add(0, mImageUri);
            } else {
                dataList = new ArrayList<>();
                dataList.add(mImageUri);
            }
            SharedPreUtils.getInstance().setDataList("templates", dataList);
            mHandler.removeCallbacks(mGoUnlockTask);
            mHandler.postDelayed(mGoUnlockTask, 2000L);
        }
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
