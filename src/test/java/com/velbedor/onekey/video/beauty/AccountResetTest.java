/*
 * Each test walks the settings screen's confirmation dialogs for its reset flow, then shares one
 * check. Setup stores consent, two MMKV values and a template list, and opens two activities.
 * resetsAfterThreeSeconds then advances the main looper to pin the delay, confirms all stored data
 * is cleared and both activities finish, and launches a fresh splash screen.
 */
package com.velbedor.onekey.video.beauty;

import static com.velbedor.onekey.video.beauty.SettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.velbedor.onekey.video.beauty.ui.mine.QBAboutUsActivity;
import com.velbedor.onekey.video.beauty.ui.mine.SettingActivity;
import com.velbedor.onekey.video.beauty.ui.splash.SplashActivity;
import com.velbedor.onekey.video.beauty.util.MmkvUtil;
import com.velbedor.onekey.video.beauty.util.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.beauty.config.GlobalConfig;

/** Jobs 13 and 14: deregister and revoke consent reset the app after 3 s and close every activity. */
public class AccountResetTest extends AppTestBase {
    Activity other;
    SettingActivity settings;

    @Before
    public void consentedUserWithData() {
        GlobalConfig.INSTANCE.saveAgreement(true);
        MmkvUtil.set("permission", 5L);
        MmkvUtil.set("person_p", true);
        SharedPreUtils.getInstance().setDataList("templates", Collections.singletonList("/a.jpg"));
        // A second activity is opened before settings, so the reset is shown to finish activities
        // other than the one that triggered it.
        other = Robolectric.buildActivity(QBAboutUsActivity.class).setup().get();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    void resetsAfterThreeSeconds() {
        // Idling 2999 ms and then 1 ms pins the delay: consent must survive the first step and be
        // gone after the second.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertTrue(GlobalConfig.INSTANCE.isAgree());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(GlobalConfig.INSTANCE.isAgree());
        assertEquals(0L, MmkvUtil.getLong("permission"));
        assertFalse(MmkvUtil.getBoolean("person_p"));
        assertTrue(SharedPreUtils.getInstance().getDataList("templates").isEmpty());
        assertTrue(settings.isFinishing() && other.isFinishing());
        // A fresh launch after the reset must show the consent dialog again, found by its agree
        // button, because consent was cleared.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing() && consent.findViewById(R.id.tv_agree) != null);
    }

    @Test
    public void deregisterTakesTwoConfirmations() {
        settings.findViewById(R.id.rl_delete).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("注销提示", text(first.findViewById(R.id.tv_title)));
        // Cancelling and then idling past three seconds shows that cancel schedules no reset and
        // closes the dialog.
        first.findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(GlobalConfig.INSTANCE.isAgree() && !first.isShowing());

        settings.findViewById(R.id.rl_delete).performClick();
        // Confirming the first prompt must open a separate second dialog; only confirming that one
        // shows the toast and starts the reset.
        first.findViewById(R.id.tv_sure).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertEquals("确认注销", text(second.findViewById(R.id.tv_title)));
        second.findViewById(R.id.tv_sure).performClick();
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast());
        resetsAfterThreeSeconds();
    }

    @Test
    public void revokeConsentNamesTheApp() {
        settings.findViewById(R.id.rl_delete_user).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The revoke dialog's text must contain the app name resource, and a single confirmation
        // is enough here.
        assertTrue(text(dialog.findViewById(R.id.tv_content)).contains(settings.getString(R.string.app_name)));
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("已撤销协议，3s后将自动退出应用", ShadowToast.getTextOfLatestToast());
        resetsAfterThreeSeconds();
    }
}
