/*
 * Checks SettingActivity. The privacy switch keeps its state across an activity that is destroyed
 * and built again, the version text shows, and each entry opens its screen or sends its "url" key.
 * text reads a TextView's string; click taps a view and returns the intent that the tap started.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbedor.onekey.video.beauty.ui.mine.QBAboutUsActivity;
import com.velbedor.onekey.video.beauty.ui.mine.QBFeedbackActivity;
import com.velbedor.onekey.video.beauty.ui.mine.SettingActivity;
import com.velbedor.onekey.video.beauty.ui.webview.WeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The settings screen, where each entry leads, and the privacy switch. */
public class SettingsTest extends AppTestBase {
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Returns null when the tap starts nothing, so a caller that reads the result would then fail.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsShowVersionKeepPrivacySwitchAndOpenEachPage() {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        CheckBox privacy = first.get().findViewById(R.id.cb_switch);
        // On fresh app state the switch starts off.
        assertFalse(privacy.isChecked());
        privacy.performClick();
        // The first activity is torn down before the second is built, so the checked state below
        // must come from stored state, not from the old view.
        first.pause().stop().destroy();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((CheckBox) settings.findViewById(R.id.cb_switch)).isChecked());
        // The settings screen shows "V 1.0.0" with a space, while the about screen shows "V1.0.0"
        // without one.
        assertEquals("V 1.0.0", text(settings.findViewById(R.id.tv_version)));

        // The about screen is built from the intent that the settings tap produced.
        Activity about = Robolectric.buildActivity(QBAboutUsActivity.class, click(settings, R.id.rl_about)).setup().get();
        assertEquals("关于我们", text(about.findViewById(R.id.tv_title)));
        assertEquals("V1.0.0", text(about.findViewById(R.id.tv_version)));
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());

        Intent policy = click(settings, R.id.rl_ys);
        assertEquals(WeActivity.class.getName(), policy.getComponent().getClassName());
        // The url extras are keys passed to WeActivity, not addresses.
        assertEquals("privacy_agreement", policy.getStringExtra("url"));
        assertEquals("user_agreement", click(settings, R.id.rl_xy).getStringExtra("url"));
        assertEquals(QBFeedbackActivity.class.getName(), click(settings, R.id.rl_fb).getComponent().getClassName());
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
