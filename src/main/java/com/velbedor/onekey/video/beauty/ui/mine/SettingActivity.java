/*
 * Runs the settings screen, which shows the app version, a persisted personalisation switch, links
 * to about, feedback and two web agreements, an update check and two account-removal flows. initV
 * wires each row to a click callback. The update row sends a request through MainViewModel, and
 * startObserve turns the LiveData reply into a new-version dialog or a toast. Both removal flows
 * end by posting mGoUnlockTask on mHandler2 three seconds later. Dialogs are created once per
 * activity and reused, and their confirm listener is reassigned before each show.
 */
package com.velbedor.onekey.video.beauty.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.beauty.config.GlobalConfig;
import com.google.gson.Gson;
import com.velbedor.onekey.video.beauty.R;
import com.velbedor.onekey.video.beauty.bean.QBUpdateBean;
import com.velbedor.onekey.video.beauty.bean.QBUpdateInfoBean;
import com.velbedor.onekey.video.beauty.bean.QBUpdateRequest;
import com.velbedor.onekey.video.beauty.dialog.QBDeleteDialog;
import com.velbedor.onekey.video.beauty.dialog.QBDeleteUserDialog;
import com.velbedor.onekey.video.beauty.dialog.QBNewVersionDialog;
import com.velbedor.onekey.video.beauty.model.MainViewModel;
import com.velbedor.onekey.video.beauty.ui.base.BaseVMActivity;
import com.velbedor.onekey.video.beauty.ui.webview.WebConfig;
import com.velbedor.onekey.video.beauty.util.AppSizeUtils;
import com.velbedor.onekey.video.beauty.util.ChannelUtil;
import com.velbedor.onekey.video.beauty.util.MmkvUtil;
import com.velbedor.onekey.video.beauty.util.RxUtils;
import com.velbedor.onekey.video.beauty.util.SharedPreUtils;
import com.velbedor.onekey.video.beauty.util.StatusBarUtil;
import com.velbedor.onekey.video.beauty.util.XIActivityUtil;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

public final class SettingActivity extends BaseVMActivity<MainViewModel> {
    @Nullable()
    private QBNewVersionDialog versionDialogWm;
    @Nullable()
    private QBDeleteDialog unRegistAccountDialog;
    @Nullable()
    private QBDeleteDialog unRegistAccountDialogTwo;
    @Nullable()
    private QBDeleteUserDialog deleteUserDialog;
    @NotNull()
    Handler mHandler2 = new Handler(Looper.getMainLooper());
    // Resets the stored user state and closes every open activity
    @NotNull()
    final Runnable mGoUnlockTask = () -> {
        // Drops every pending post on this handler. If the user confirmed twice and two resets
        // were queued, the first run cancels the second, so the reset happens once.
        mHandler2.removeCallbacksAndMessages(null);
        MmkvUtil.set("permission", 0L);
        GlobalConfig.INSTANCE.saveAgreement(false);
        MmkvUtil.set("person_p", Boolean.FALSE);
        SharedPreUtils.getInstance().clearAllData();
        XIActivityUtil.Companion.getINSTANCE().popAllActivity();
    };
    
    public SettingActivity() {
        super();
    }
    
    @Override()
    public void initV(@Nullable()
    Bundle savedInstanceState) {
        StatusBarUtil util = StatusBarUtil.INSTANCE;
        util.setPaddingSmart(this, findViewById(R.id.rl_pro_top));
        util.darkMode(this, false);
        ((TextView) findViewById(R.id.tv_version)).setText("V " + AppUtils.getAppVersionName());
        RxUtils utils = RxUtils.INSTANCE;
        // Each row is wired through RxUtils.doubleClick, which receives the view and an OnEvent
        // whose onEventClick runs the row's action.
        utils.doubleClick(findViewById(R.id.rl_about), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                AnkoInternals.internalStartActivity(SettingActivity.this, QBAboutUsActivity.class, new Pair[0]);
            }
        });
        ((CheckBox) findViewById(R.id.cb_switch)).setChecked(MmkvUtil.getBoolean("person_p"));
        ((CheckBox) findViewById(R.id.cb_switch)).setOnCheckedChangeListener(
                (CompoundButton button, boolean isChecked) -> MmkvUtil.set("person_p", isChecked));
        // The switch above is set from the stored "person_p" value before its listener is
        // attached, so restoring it does not write back. After that, each toggle stores the new
        // state.
        utils.doubleClick(findViewById(R.id.rl_ys), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // Opens the web page under the "privacy_agreement" key with a fixed title and 0 as
                // the last argument, the same pattern as the user agreement row below.
                WebConfig.INSTANCE.showWeb(SettingActivity.this, "privacy_agreement", "\u9690\u79c1\u653f\u7b56", 0);
            }
        });
        utils.doubleClick(findViewById(R.id.rl_xy), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                WebConfig.INSTANCE.showWeb(SettingActivity.this, "user_agreement", "\u7528\u6237\u534f\u8bae", 0);
            }
        });
        utils.doubleClick(findViewById(R.id.rl_fb), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                AnkoInternals.internalStartActivity(SettingActivity.this, QBFeedbackActivity.class, new Pair[0]);
            }
        });
        utils.doubleClick(findViewById(R.id.iv_back), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                SettingActivity.this.finish();
            }
        });
        utils.doubleClick(findViewById(R.id.rl_update), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // Builds the update query from a fixed app source, the channel read from this
                // activity and the "version_message_info" config key. The reply does not come back
                // here but through the observer set up in startObserve.
                QBUpdateRequest request = new QBUpdateRequest();
                request.setAppSource("sd_xj_yjspmy");
                request.setChannelName(ChannelUtil.getChannel(SettingActivity.this));
                request.setConfigKey("version_message_info");
                SettingActivity.this.getMViewModel().getUpdate(request);
            }
        });
        utils.doubleClick(findViewById(R.id.rl_delete), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (SettingActivity.this.unRegistAccountDialog == null) {
                    SettingActivity.this.unRegistAccountDialog = new QBDeleteDialog(SettingActivity.this, 0);
                }
                // The listener is set again on every tap and replaces the previous one on the
                // reused dialog.
                QBDeleteDialog dialog = SettingActivity.this.unRegistAccountDialog;
                // First confirmation leads to the second deregistration dialog
                dialog.setSurekListen(new QBDeleteDialog.OnClickListen() {
                    @Override
                    public void onClickAgree() {
                        SettingActivity.this.showUnRegistAccoutTwo();
                    }
                });
                dialog.show();
            }
        });
        utils.doubleClick(findViewById(R.id.rl_delete_user), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                if (SettingActivity.this.deleteUserDialog == null) {
                    SettingActivity.this.deleteUserDialog = new QBDeleteUserDialog(SettingActivity.this);
                }
                QBDeleteUserDialog dialog = SettingActivity.this.deleteUserDialog;
                // Confirming here skips the second stage. It shows a toast and schedules the same
                // reset as the deregistration flow, 3000 ms later.
                dialog.setSureListen(new QBDeleteUserDialog.OnClickListen() {
                    @Override
                    public void onClickSure() {
                        Toast.makeText(SettingActivity.this,
                                "\u5df2\u64a4\u9500\u534f\u8bae\uff0c3s\u540e\u5c06\u81ea\u52a8\u9000\u51fa\u5e94\u7528",
                                Toast.LENGTH_SHORT).show();
                        SettingActivity.this.mHandler2.postDelayed(SettingActivity.this.mGoUnlockTask, 3000L);
                    }
                });
                dialog.show();
            }
        });
    }
    
    /**
     * Second stage of deregistration, reached only from the first dialog's confirm. It uses the
     * same QBDeleteDialog class with 1 instead of 0 as the second argument.
     */
    public final void showUnRegistAccoutTwo() {
        if (this.unRegistAccountDialogTwo == null) {
            this.unRegistAccountDialogTwo = new QBDeleteDialog(this, 1);
        }
        QBDeleteDialog unRegistAccountDialogTwo = this.unRegistAccountDialogTwo;
        unRegistAccountDialogTwo.setSurekListen(new QBDeleteDialog.OnClickListen() {
            @Override
            public void onClickAgree() {
                Toast.makeText(SettingActivity.this,
                        "\u5df2\u6ce8\u9500\uff0c3s\u540e\u5c06\u81ea\u52a8\u9000\u51fa\u5e94\u7528",
                        Toast.LENGTH_SHORT).show();
                // The same 3000 ms delayed reset as the withdraw flow. mGoUnlockTask clears the
                // handler's queue first, so repeated confirms collapse into one run.
                SettingActivity.this.mHandler2.postDelayed(SettingActivity.this.mGoUnlockTask, 3000L);
            }
        });
        unRegistAccountDialogTwo.show();
    }
    
    @Override()
    public void startObserve() {
        // Null-checked before subscribing, so without a view model no update reply is handled.
        MainViewModel mViewModel = getMViewModel();
        if (mViewModel != null) {
            mViewModel.getUpdateData().observe(this, (QBUpdateBean bean) -> {
                // The config value is a JSON string that is parsed before the status check. Gson
                // returns null for null input, and the checks below handle that case.
                QBUpdateInfoBean info = new Gson().fromJson(bean.getConfigValue(), QBUpdateInfoBean.class);
                // Any status other than 1 gives the same toast as an up-to-date result. Status 1
                // with no parsed info or no version id shows nothing.
                if (bean.getStatus() == 1) {
                    if (info != null && info.getVersionId() != null) {
                        // Offer the new version only when the server version is newer than the installed one
                        if (AppSizeUtils.Companion.isUpdata(AppUtils.getAppVersionName(), info.getVersionId())) {
                            // Passes the server's version id, notes, download URL and must-update
                            // flag straight to the dialog.
                            QBNewVersionDialog dialog = new QBNewVersionDialog(this, info.getVersionId(),
                                    info.getVersionBody(), info.getDownloadUrl(), info.getMustUpdate());
                            this.versionDialogWm = dialog;
                            dialog.show();
                        } else {
                            ToastUtils.showShort("\u60a8\u5df2\u662f\u6700\u65b0\u7248\u672c");
                        }
                    }
                } else {
                    ToastUtils.showShort("\u60a8\u5df2\u662f\u6700\u65b0\u7248\u672c");
                }
            });
        }
    }
    
    @Override()
    public void initD() {
    }
    
    @Override()
    public int setLayoutId() {
        // Layout resource for this screen. It must contain every id that initV looks up, since
        // each findViewById result is used without a null check.
        return R.layout.ac_mine_d;
    }
    
    @NotNull()
    @Override()
    public MainViewModel initVM() {
        // Resolves MainViewModel through Koin for this activity, with no qualifier and no
        // parameters.
        return (MainViewModel) LifecycleOwnerExtKt.getViewModel(this,
                Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null);
    }
}
