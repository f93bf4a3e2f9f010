package com.velbedor.onekey.video.beauty.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbedor.onekey.video.beauty.R;

import java.util.Random;

import common.media.load.ImageLoader;

import kotlin.Metadata;

import media.media.load.ImageRequests;

@Metadata(d1 = {"\u0000<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u000b\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u0001\n\u0002\b\u0004\n\u0002\u0010\u0007\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001+B'\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\tJ\b\u0010\"\u001a\u00020#H\u0014J\n\u0010$\u001a\u0004\u0018\u00010%H\u0014J\n\u0010&\u001a\u0004\u0018\u00010%H\u0014J\u000e\u0010\'\u001a\u00020#2\u0006\u0010\u0004\u001a\u00020\u0005J\u0010\u0010(\u001a\u00020#2\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014J\b\u0010)\u001a\u00020*H\u0014R\u0014\u0010\n\u001a\u00020\u0005X\u0094D\u00a2\u0006\b\n\u0000\u001a\u0004\b\u000b\u0010\fR\u001a\u0010\r\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0011\u0010\u000e\"\u0004\b\u0012\u0010\u0010R\u001c\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001c\u0010\u0019\u001a\u0004\u0018\u00010\u0003X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u001a\u0010\u001e\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u001f\u0010\f\"\u0004\b \u0010!\u00a8\u0006,"}, d2 = {"Lcom/velbedor/onekey/video/beauty/dialog/QBUseSpecialEffectDialog;", "Lcom/velbedor/onekey/video/beauty/dialog/QBBaseDialog;", "context", "Landroid/content/Context;", "type", "", "recommend", "", "showTry", "(Landroid/content/Context;IZZ)V", "contentViewId", "getContentViewId", "()I", "isRecommend", "()Z", "setRecommend", "(Z)V", "isShowTry", "setShowTry", "listener", "Lcom/velbedor/onekey/video/beauty/dialog/QBUseSpecialEffectDialog$OnSelectQuitListener;", "getListener", "()Lcom/velbedor/onekey/video/beauty/dialog/QBUseSpecialEffectDialog$OnSelectQuitListener;", "setListener", "(Lcom/velbedor/onekey/video/beauty/dialog/QBUseSpecialEffectDialog$OnSelectQuitListener;)V", "tcontext", "getTcontext", "()Landroid/content/Context;", "setTcontext", "(Landroid/content/Context;)V", "ttype", "getTtype", "setTtype", "(I)V", "init", "", "setEnterAnim", "", "setExitAnim", "setImagebg", "setOnSelectButtonListener", "setWidthScale", "", "OnSelectQuitListener", "app_oppoRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class QBUseSpecialEffectDialog extends QBBaseDialog {
    private final int contentViewId = R.layout.home_popup_d;
    private OnSelectQuitListener listener;
    private boolean isRecommend;
    private boolean isShowTry = true;
    private Context tcontext;
    private int ttype = 1;

    @Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&\u00a8\u0006\u0005"}, d2 = {"Lcom/velbedor/onekey/video/beauty/dialog/QBUseSpecialEffectDialog$OnSelectQuitListener;", "", "sure", "", "tryIt", "app_oppoRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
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
        String str;
        if (this.isRecommend) {
            switch (this.ttype) {
                case 1:
                    str = "风格转换 任你挑选";
                    break;
                case 2:
                    str = "网红打卡 爆款漫画";
                    break;
                case 3:
                    str = "黑白上色 轻松一键";
                    break;
                case 4:
                    str = "任意照片 大片处理";
                    break;
                case 5:
                    str = "想要变美 一键搞定";
                    break;
                default:
                    str = "网红打卡 爆款漫画";
                    break;
            }
            TextView hintView = (TextView) findViewById(R.id.tv_hint);
            hintView.setText(str);
            TextView unlockTextView = (TextView) findViewById(R.id.tv_unlock_home_pop);
            unlockTextView.setText("试试看");
            // Shown percentage is a random value between 80 and 100
            int percent = new Random().nextInt(21) + 80;
            TextView tryView = (TextView) findViewById(R.id.tv_try_home_popup);
            tryView.setText(percent + "%的用户都在玩");
            ImageView unlockIconView = (ImageView) findViewById(R.id.iv_unlock_home_popup);
            unlockIconView.setVisibility(8);
            ImageView gifView = (ImageView) findViewById(R.id.iv_gif_recommend);
            gifView.setVisibility(0);
            ImageRequests.with(getContext()).asGif().load(R.mipmap.yjspmy_home_recommend).into((ImageView) findViewById(R.id.iv_gif_recommend));
        } else {
            TextView hintView = (TextView) findViewById(R.id.tv_hint);
            hintView.setText("");
            TextView unlockTextView = (TextView) findViewById(R.id.tv_unlock_home_pop);
            unlockTextView.setText("立即使用");
            TextView tryView = (TextView) findViewById(R.id.tv_try_home_popup);
            tryView.setText("先试试");
            ImageView unlockIconView = (ImageView) findViewById(R.id.iv_unlock_home_popup);
            unlockIconView.setVisibility(0);
            ImageView gifView = (ImageView) findViewById(R.id.iv_gif_recommend);
            gifView.setVisibility(8);
            if (this.isShowTry) {
                TextView shownTryView = (TextView) findViewById(R.id.tv_try_home_popup);
                shownTryView.setVisibility(0);
            } else {
                TextView hiddenTryView = (TextView) findViewById(R.id.tv_try_home_popup);
                hiddenTryView.setVisibility(8);
            }
        }
        setImagebg(this.ttype);
        ((LinearLayout) findViewById(R.id.ll_unlock_home_popup)).setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.sure();
            }
            dismiss();
        });
        ((TextView) findViewById(R.id.tv_try_home_popup)).setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.tryIt();
            }
            dismiss();
        });
        ((ImageView) findViewById(R.id.iv_close_home_popup)).setOnClickListener(v -> dismiss());
    }

    public final void setOnSelectButtonListener(OnSelectQuitListener onSelectQuitListener) {
        this.listener = onSelectQuitListener;
    }

    public final void setImagebg(int type) {
        switch (type) {
            case 1: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_znbm_big);
                }
                break;
            }
            case 2: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_big);
                }
                break;
            }
            case 3: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_hbtxss_big);
                }
                break;
            }
            case 4: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_txqw_big);
                }
                break;
            }
            case 5: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_txzq_big);
                }
                break;
            }
            case 6: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_qwbq);
                }
                break;
            }
            case 7: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_nnyc);
                }
                break;
            }
            case 8: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_rxkt);
                }
                break;
            }
            case 9: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_rlrh);
                }
                break;
            }
            case 10: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_yjbm);
                }
                break;
            }
            case 11: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (imageView != null) {
                    ImageLoader.display(imageView, R.mipmap.yjspmy_mhxj_xiutu);
                }
                break;
            }
            default: {
                ImageView imageView = (ImageView) findViewById(R.id.iv_bg_home_popup);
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
