/*
 * Tests the update check reached from settings, with mocked update responses. A newer server
 * version opens QBNewVersionDialog, and its update button downloads the package and starts the
 * package installer through the app's FileProvider. Failed downloads close the dialog with a
 * toast. A same or suffixed installed version, a response for another config key, or a failed
 * request leads only to the "latest version" toast. Network work finishes asynchronously, so each
 * test polls with waitUntil.
 */
package com.velbedor.onekey.video.beauty;

import static com.velbedor.onekey.video.beauty.SettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import com.velbedor.onekey.video.beauty.bean.QBUpdateRequest;
import com.velbedor.onekey.video.beauty.dialog.QBNewVersionDialog;
import com.velbedor.onekey.video.beauty.ui.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The update check from settings, the new-version dialog and its download. */
public class UpdateCheckTest extends AppTestBase {
    /**
     * This is the toast expected whenever no update dialog is offered.
     */
    static final String LATEST = "您已是最新版本";

    @Test
    public void newerVersionIsOfferedAndUpdateOpensTheInstaller() throws Exception {
        // The download is saved to external storage, so it must be reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_update).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof QBNewVersionDialog);
        QBNewVersionDialog dialog = (QBNewVersionDialog) ShadowDialog.getLatestDialog();
        // The server's version is shown with a "V" in front.
        assertEquals("V1.1.0", text(dialog.findViewById(R.id.tv_new_version)));
        assertTrue(text(dialog.findViewById(R.id.tv_new_description)).startsWith("1. 新增图像增强效果"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_noupdate).getVisibility());

        dialog.findViewById(R.id.bt_update).performClick();
        // Pressing update hides the whole button row while the download runs.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_button).getVisibility());
        waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.velbedor.onekey.video.beauty.fileprovider", install.getData().getAuthority());
        // After the installer starts, the progress bar stands at 100.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.number_progress_bar)).getProgress());
        assertTrue(dialog.saveDir.length() > 0);
    }

    @Test
    public void skipIsHiddenUnlessMustUpdateIsFalseAndAFailedDownloadCloses() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // An unknown host, a 404 from the update server, and external storage not mounted.
        String[][] failures = {{"https://unknown.example/a.apk", Environment.MEDIA_MOUNTED},
                {"https://app-api.beauty.example/download-missing/a.apk", Environment.MEDIA_MOUNTED},
                {"https://app-api.beauty.example/download/a.apk", Environment.MEDIA_UNMOUNTED}};
        for (String[] failure : failures) {
            // The toast is cleared so this round's wait can only match its own failure toast.
            ShadowToast.reset();
            ShadowEnvironment.setExternalStorageState(failure[1]);
            // With the fifth argument set to "true", the dialog hides the skip button.
            QBNewVersionDialog dialog = new QBNewVersionDialog(settings, "1.1.0", "", failure[0], "true");
            dialog.show();
            assertEquals(View.GONE, dialog.findViewById(R.id.bt_noupdate).getVisibility());
            dialog.findViewById(R.id.bt_update).performClick();
            waitUntil(() -> "下载失败".equals(toast()));
            assertFalse(dialog.isShowing());
            // A failed download never starts the installer.
            assertEquals(null, shadowOf(settings).getNextStartedActivity());
        }
    }

    @Test
    public void sameVersionOtherStatusOrFailedRequestSayLatest() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        QBUpdateRequest other = new QBUpdateRequest();
        other.setConfigKey("other_config");
        // The check is called directly with a request for another config key, without clicking.
        settings.getMViewModel().getUpdate(other);
        waitUntil(() -> LATEST.equals(toast()));

        for (String installed : new String[]{"1.1.0", "1.1.0-beta"}) {
            ShadowToast.reset();
            // The installed version name is changed in the package manager, and a new
            // SettingActivity then runs the check against it.
            shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = installed;
            SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
            again.findViewById(R.id.rl_update).performClick();
            waitUntil(() -> LATEST.equals(toast()));
            assertFalse(ShadowDialog.getLatestDialog() instanceof QBNewVersionDialog);
        }
    }
}
