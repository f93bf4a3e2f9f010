package com.velbedor.onekey.video.beauty.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbedor.onekey.video.beauty.R;

import java.util.Random;

import common.media.load.ImageLoader;

import kotlin.Metadata;

import com.bumptech.glide.Glide;

public final class QBUseSpecialEffectDialog extends QBBaseDialog {
    private final int contentViewId = R.layout.home_popup_d;
    private OnSelectQuitListener listener;
    private boolean isRecommend;
    private boolean isShowTry = true;
    private Context tcontext;
    private int ttype = 1;

    public interface OnSelectQuitListener {
        void sure();

        void tryIt();
    }

    public QBUseSpecialEffectDialog(Context context, int type, boolean recommend, boolean showTry) {
        super(context);
        this.tcontext = context;
        this.ttype = type;
        this.isRecommend = recommend;
        this.isShowTry = showTry;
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

    public final int getTtype() {
        return this.ttype;
    }

    public final boolean isRecommend() {
        return this.isRecommend;
    }

    public final void setRecommend(boolean recommend) {
        this.isRecommend = recommend;
    }

    public final boolean isShowTry() {
        return this.isShowTry;
    }

    public final void setShowTry(boolean showTry) {
        this.isShowTry = showTry;
    }

    public final void setTcontext(Context context) {
        this.tcontext = context;
    }

    public final void setListener(OnSelectQuitListener onSelectQuitListener) {
        this.listener = onSelectQuitListener;
    }

    public final void setTtype(int type) {
        this.ttype = type;
    }

    @Override
    public void init() {
        String hint;
        if (this.isRecommend) {
            switch (this.ttype) {
                case 1:
                    hint = "风格转换 任你挑选";
                    break;
                case 2:
                    hint = "网红打卡 爆款漫画";
                    break;
                case 3:
                    hint = "黑白上色 轻松一键";
                    break;
                case 4:
                    hint = "任意照片 大片处理";
                    break;
                case 5:
                    hint = "想要变美 一键搞定";
                    break;
                default:
                    hint = "网红打卡 爆款漫画";
                    break;
            }
            TextView hintView = findViewById(R.id.tv_hint);
            hintView.setText(hint);
            TextView unlockTextView = findViewById(R.id.tv_unlock_home_pop);
            unlockTextView.setText("试试看");
            // Shown percentage is a random value between 80 and 100
            int percent = new Random().nextInt(21) + 80;
            TextView tryView = findViewById(R.id.tv_try_home_popup);
            tryView.setText(percent + "%的用户都在玩");
            ImageView unlockIconView = findViewById(R.id.iv_unlock_home_popup);
            unlockIconView.setVisibility(8);
            ImageView gifView = findViewById(R.id.iv_gif_recommend);
            gifView.setVisibility(0);
            Glide.with(getContext()).asGif().load(R.mipmap.yjspmy_home_recommend).into((ImageView) findViewById(R.id.iv_gif_recommend));
        } else {
            TextView hintView = findViewById(R.id.tv_hint);
            hintView.setText("");
            TextView unlockTextView = findViewById(R.id.tv_unlock_home_pop);
            unlockTextView.setText("立即使用");
            TextView tryView = findViewById(R.id.tv_try_home_popup);
            tryView.setText("先试试");
            ImageView unlockIconView = findViewById(R.id.iv_unlock_home_popup);
            unlockIconView.setVisibility(0);
            ImageView gifView = findViewById(R.id.iv_gif_recommend);
            gifView.setVisibility(8);
            if (this.isShowTry) {
                TextView shownTryView = findViewById(R.id.tv_try_home_popup);
                shownTryView.setVisibility(0);
            } else {
                TextView hiddenTryView = findViewById(R.id.tv_try_home_popup);
                hiddenTryView.setVisibility(8);
            }
        }
        setImagebg(this.ttype);
        findViewById(R.id.ll_unlock_home_popup).setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.sure();
            }
            dismiss();
        });
        findViewById(R.id.tv_try_home_popup).setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.tryIt();
            }
            dismiss();
        });
        findViewById(R.id.iv_close_home_popup).setOnClickListener(v -> dismiss());
    }

    public final void setOnSelectButtonListener(OnSelectQuitListener onSelectQuitListener) {
        this.listener = onSelectQuitListener;
    }

    public final void setImagebg(int type) {
        switch (type) {
            case 1: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_znbm_big);
                }
                break;
            }
            case 2: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_big);
                }
                break;
            }
            case 3: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_hbtxss_big);
                }
                break;
            }
            case 4: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_txqw_big);
                }
                break;
            }
            case 5: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_txzq_big);
                }
                break;
            }
            case 6: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_qwbq);
                }
                break;
            }
            case 7: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_nnyc);
                }
                break;
            }
            case 8: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_rxkt);
                }
                break;
            }
            case 9: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_rlrh);
                }
                break;
            }
            case 10: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_yjbm);
                }
                break;
            }
            case 11: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_xiutu);
                }
                break;
            }
            default: {
                ImageView imageView = findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_big);
                }
                break;
            }
        }
    }

    @Override
    public Void setEnterAnim() {
        return null;
    }

    @Override
    public Void setExitAnim() {
        return null;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }
}
