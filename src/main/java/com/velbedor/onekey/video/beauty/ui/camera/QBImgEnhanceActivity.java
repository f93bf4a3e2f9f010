/*
 * Lets the user switch a preview between an original photo and an enhanced one, and save the one
 * shown. initV reads both image paths from the launching Intent and shows the enhanced image
 * first. initD wires the close, done, toggle and save controls. The type field, set by the two
 * toggles, decides which branch savePicture takes. Each save posts a delayed runnable on the
 * shared Handler that ends the progress dialog and swaps the save area for the done button, and
 * onDestroy clears that Handler.
 */
package com.velbedor.onekey.video.beauty.ui.camera;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velbedor.onekey.video.beauty.R;
import com.velbedor.onekey.video.beauty.dialog.QBQuitTipDialog;
import com.velbedor.onekey.video.beauty.ui.base.BaseActivity;
import com.velbedor.onekey.video.beauty.util.RxUtils;
import com.velbedor.onekey.video.beauty.util.SharedPreUtils;
import com.velbedor.onekey.video.beauty.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.Glide;

/**
 *照片画质增强
 */
public final class QBImgEnhanceActivity extends BaseActivity {

    /**
     * Filled from the "savePath" extra; if the extra is absent it stays null, and saving in mode 1
     * then only shows a failure toast.
     */
    private String nowImageUri;//增强后的图片
    /**
     * Created while the activity is constructed on the main thread, so mGoUnlockTask later runs on
     * the UI thread and may touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Starts at 1 to match initV, which highlights the enhanced frame and loads nowImageUri.
     */
    private int type = 1;//0原图 1画质增强
    private String firstImg;//原图

    @Override
    public int setLayoutId() {
        return R.layout.ac_image_enhance_d;
    }

    @Override
    public void initV(Bundle savedInstanceState) {
        StatusBarUtil.INSTANCE.setPaddingSmart(this, findViewById(R.id.rl));
        // Neither extra is checked for null here; each mode checks its own path when it saves.
        nowImageUri = getIntent().getStringExtra("savePath");
        firstImg=getIntent().getStringExtra("firstImage");
        // Initial highlight: the enhanced frame gets the ring and the original frame is cleared,
        // matching type 1.
        findViewById(R.id.fl_now).setBackgroundResource(R.color.transparent);
        findViewById(R.id.fl_txzq).setBackgroundResource(R.drawable.yjspmy_shape_primary_ring_r10);
        Glide.with(this).load(nowImageUri).into((ImageView) findViewById(R.id.iv_image_enhance_activity));
    }

    @Override
    public void initD() {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is created on the first close click and then reused; each click
                // replaces its listener with one that finishes the activity.
                if (wmQuitTipDialog == null) {
                    wmQuitTipDialog = new QBQuitTipDialog(QBImgEnhanceActivity.this);
                }
                wmQuitTipDialog.setOnSelectButtonListener(new QBQuitTipDialog.OnSelectQuitListener() {
                    @Override
                    public void sure() {
                        QBImgEnhanceActivity.this.finish();
                    }
                });
                wmQuitTipDialog.show();
            }
        });
        //完成
        findViewById(R.id.tv_complte_image_enhance_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RxUtils.INSTANCE.doubleClick(findViewById(R.id.fl_now),new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // Setting type 0 makes a later save record firstImg instead of the enhanced path.
                type = 0;
                Glide.with(QBImgEnhanceActivity.this).load(firstImg).into((ImageView) findViewById(R.id.iv_image_enhance_activity));
                findViewById(R.id.fl_now).setBackgroundResource(R.drawable.yjspmy_shape_primary_ring_r10);
                findViewById(R.id.fl_txzq).setBackgroundResource(R.color.transparent);
            }
        });
        RxUtils.INSTANCE.doubleClick(findViewById(R.id.fl_txzq), new RxUtils.OnEvent() {
            @SuppressLint("CheckResult")
            @Override
            public void onEventClick() {
                // Restores the initial state set in initV, so a save records nowImageUri again.
                type = 1;
                findViewById(R.id.fl_now).setBackgroundResource(R.color.transparent);
                findViewById(R.id.fl_txzq).setBackgroundResource(R.drawable.yjspmy_shape_primary_ring_r10);
                Glide.with(QBImgEnhanceActivity.this).load(nowImageUri).into((ImageView) findViewById(R.id.iv_image_enhance_activity));
            }
        });
        //保存
        RxUtils.INSTANCE.doubleClick(findViewById(R.id.tv_save),new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                savePicture();
            }
        });

    }

    /**
     * Holds the quit dialog created lazily by the close button's click handler.
     */
    private QBQuitTipDialog wmQuitTipDialog;

    /**
     * 存图片
     */
    private void savePicture() {
        // Mode 0 only sends a media scan broadcast for the original file and records its path;
        // unlike mode 1 it inserts no MediaStore row.
        if (type == 0) {
            showProgressDialog(R.string.saveing);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + firstImg)));
            List<String> templates = new ArrayList<>();
            templates = SharedPreUtils.getInstance().getDataList("templates");
            if (templates.size() > 0) {
                // Newest path goes to index 0, so the stored list stays newest-first. This throws
                // if the "firstImage" extra was absent, because this branch has no null check.
                templates.add(0, Objects.requireNonNull(firstImg));
            } else {
                templates = new ArrayList<>();
                templates.add(Objects.requireNonNull(firstImg));
            }
            SharedPreUtils.getInstance().setDataList("templates", templates);
            // Removing the pending task before posting means several saves within two seconds end
            // in a single completion.
            mHandler.removeCallbacks(mGoUnlockTask);
            mHandler.postDelayed(mGoUnlockTask, 2000);
        } else {
            // With no enhanced path, only the failure toast appears; no progress dialog is shown
            // and nothing is recorded.
            if (nowImageUri != null) {
                showProgressDialog(R.string.saveing);
                try {
                    ContentValues localContentValues = new ContentValues();
                    // The "_data" column holds a file path, so the new row points at the already
                    // written enhanced file.
                    localContentValues.put("_data", nowImageUri);
                    localContentValues.put("mime_type", "image/commic");
                    ContentResolver localContentResolver = getContentResolver();
                    // a failed insert skips the scan broadcast
                    Objects.requireNonNull(localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues));
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + nowImageUri)));
                } catch (Exception e) {
                    // A failed insert is only logged; the path is still recorded below and the
                    // delayed task still reports success.
                    e.printStackTrace();
                }
                List<String> templates = new ArrayList<>();
                templates = SharedPreUtils.getInstance().getDataList("templates");
                // Example: a stored list ["b", "a"] becomes ["c", "b", "a"] when saving path "c";
                // an empty list becomes ["c"].
                if (templates.size() > 0) {
                    templates.add(0, nowImageUri);
                } else {
                    templates = new ArrayList<>();
                    templates.add(nowImageUri);
                }
                SharedPreUtils.getInstance().setDataList("templates", templates);
                mHandler.removeCallbacks(mGoUnlockTask);
                mHandler.postDelayed(mGoUnlockTask, 2000);
            } else {
                Toast.makeText(this,"合成失败，请重试",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs two seconds after a save: it closes the progress dialog, hides the save area, shows the
     * done button and toasts success.
     */
    private final Runnable mGoUnlockTask = () -> {
        dismissProgressDialog();
        findViewById(R.id.tv_complte_image_enhance_activity).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_save).setVisibility(View.GONE);
        Toast.makeText(QBImgEnhanceActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
    };

    /**
     * Plain accessors for the two paths and the mode; setting them does not reload the preview or
     * move the highlight.
     */
    public final String getFirstImg() {
        return firstImg;
    }

    public final void setFirstImg(String firstImg) {
        this.firstImg = firstImg;
    }

    public final String getNowImageUri() {
        return nowImageUri;
    }

    public final void setNowImageUri(String nowImageUri) {
        this.nowImageUri = nowImageUri;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including mGoUnlockTask, so it cannot touch
        // views after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
