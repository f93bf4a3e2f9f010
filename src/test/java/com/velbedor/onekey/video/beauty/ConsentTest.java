/*
 * Launches SplashActivity and checks the consent dialog shown on a first launch. Agreeing stores
 * consent and the channel, opens MainActivity exactly 2 s later and starts device registration.
 * Disagreeing finishes the splash without opening anything. Once consent is saved, no dialog
 * appears, back is consumed and MainActivity opens within 2 s.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.gzh.base.yuts.YMmkvUtils;
import com.velbedor.onekey.video.beauty.ui.home.MainActivity;
import com.velbedor.onekey.video.beauty.ui.splash.SplashActivity;
import com.velbedor.onekey.video.beauty.util.ChannelUtil;
import com.velbedor.onekey.video.beauty.util.MmkvUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.beauty.config.GlobalConfig;

/** The consent dialog, its two answers, and a later launch. */
public class ConsentTest extends AppTestBase {
    @Test
    public void agreeSavesConsentAndOpensMainAfterTwoSeconds() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The agreement text is already stored before the user answers.
        assertFalse(MmkvUtil.getString("user_agreement").isEmpty());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(GlobalConfig.INSTANCE.isAgree());
        assertEquals(ChannelUtil.getChannel(splash), MmkvUtil.getString("dst_chl"));
        // Advancing 1.9 s and then 0.1 s pins the delay at two seconds.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Agreeing also starts registration, which shows once a fid is stored.
        waitUntil(() -> YMmkvUtils.getString("fid") != null);
    }

    @Test
    public void disagreeClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(GlobalConfig.INSTANCE.isAgree());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchSkipsTheDialogAndSwallowsBack() {
        GlobalConfig.INSTANCE.saveAgreement(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // onKeyDown returns true here, so the splash consumes back.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
