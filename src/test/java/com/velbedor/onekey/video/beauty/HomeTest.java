/*
 * Opens MainActivity, finds the home fragment and taps its entries, checking the dialogs they show
 * and the activities they start. Each feature entry opens a dialog whose unlock button starts
 * QBTakeCamActivity with an int type extra; the ids and types tables map each entry to its type.
 * Permissions are granted or denied on the application shadow before a tap, and answer replays the
 * system's reply to the last request, which leads to the rationale tip dialog and to the jump into
 * app settings.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velbedor.onekey.video.beauty.bean.SwichEvent;
import com.velbedor.onekey.video.beauty.bean.SwichEvent2;
import com.velbedor.onekey.video.beauty.bean.SwichEvent3;
import com.velbedor.onekey.video.beauty.dialog.QBPermissionsTipDialogD;
import com.velbedor.onekey.video.beauty.ui.camera.QBTakeCamActivity;
import com.velbedor.onekey.video.beauty.ui.home.HomeFragment;
import com.velbedor.onekey.video.beauty.ui.home.MainActivity;
import com.velbedor.onekey.video.beauty.ui.mine.SettingActivity;
import com.velbedor.onekey.video.beauty.util.MmkvUtil;
import com.velbedor.onekey.video.beauty.util.SharedPreUtils;
import com.velbedor.onekey.video.beauty.view.BannerViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The home page's banner, settings button, feature dialogs and the permission check before the camera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTestBase {
    /**
     * Storage write, storage read and camera, always granted or denied as a set.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private final Application app = ApplicationProvider.getApplicationContext();
    private MainActivity main;
    private View home;

    static void grant() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(PERMISSIONS);
    }

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = MainScreenTest.page(main, HomeFragment.class).requireView();
    }

    /**
     * Returns the latest dialog overall, which can be one from an earlier tap when this tap opens
     * none.
     */
    private Dialog tap(int id) {
        home.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Each call removes the intent it returns, so the next call gives the following start or null.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private int nextType() {
        return next().getIntExtra("type", 0);
    }

    /** Pictures are told apart by their centre colour: each placeholder has its own. */
    private void assertPicture(int resId, Dialog dialog) throws InterruptedException {
        ImageView view = dialog.findViewById(R.id.iv_bg_home_popup);
        waitUntil(() -> view.getDrawable() != null);
        // Pictures are compared by their centre pixel; differing scales still give equal centre
        // colours.
        Bitmap want = BitmapFactory.decodeResource(main.getResources(), resId), got = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(want.getPixel(want.getWidth() / 2, want.getHeight() / 2), got.getPixel(got.getWidth() / 2, got.getHeight() / 2));
    }

    /** Answers the activity's last permission request as the system does. */
    static void answer(Activity activity, int result) {
        // Sends the reply through the activity's result dispatch under the requestPermissions key,
        // with every requested permission given the same result and RESULT_OK as the result code.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void featureDialogLeadsToTheCamera() throws InterruptedException {
        // The banner has five pages. Two taps on the more button start SettingActivity only once,
        // and the second next() returns null.
        assertEquals(5, ((BannerViewPager) home.findViewById(R.id.banner)).getAdapter().getCount());
        tap(R.id.iv_home_more);
        tap(R.id.iv_home_more);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());

        grant();
        Dialog dialog = tap(R.id.rl_rwmh);
        assertPicture(R.mipmap.yjspmy_mhxj_big, dialog);
        assertEquals("立即使用", ((TextView) dialog.findViewById(R.id.tv_unlock_home_pop)).getText().toString());
        TextView tryIt = dialog.findViewById(R.id.tv_try_home_popup);
        assertEquals("先试试", tryIt.getText().toString());
        assertEquals(View.VISIBLE, tryIt.getVisibility());
        // The unlock button starts the camera with type 2 and isTake set to true.
        dialog.findViewById(R.id.ll_unlock_home_popup).performClick();
        Intent camera = next();
        assertEquals(QBTakeCamActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(2, camera.getIntExtra("type", 0));
        assertTrue(camera.getBooleanExtra("isTake", false));
    }

    @Test
    public void entriesAndEventsOpenTheirFeature() {
        grant();
        int[] ids = {R.id.rl_fgzh, R.id.rl_rwmh, R.id.rl_hbss, R.id.iv_bqxj, R.id.iv_rxbl, R.id.iv_yjkt, R.id.iv_znbm, R.id.tv_importPic};
        // The two arrays are matched by index: rl_fgzh gives type 1, and so on up to tv_importPic,
        // which gives 11.
        int[] types = {1, 2, 3, 6, 7, 8, 10, 11};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]).findViewById(R.id.ll_unlock_home_popup).performClick();
            assertEquals(types[i], nextType());
        }
        // Each event opens the feature dialog itself; in order they start types 2, 8 and 10.
        Object[] events = {new SwichEvent(), new SwichEvent2(), new SwichEvent3()};
        for (int i = 0; i < 3; i++) {
            EventBus.getDefault().post(events[i]);
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_unlock_home_popup).performClick();
            assertEquals(new int[]{2, 8, 10}[i], nextType());
        }
    }

    @Test
    public void firstTryIsCountedAndTodaysUnlockSkipsTheDialog() {
        grant();
        // The first try adds one to tryCount and starts type 3. Later dialogs hide the try button,
        // and closing one starts nothing.
        tap(R.id.rl_hbss).findViewById(R.id.tv_try_home_popup).performClick();
        assertEquals(1, SharedPreUtils.getInstance().getParam("tryCount", 0));
        assertEquals(3, nextType());
        Dialog second = tap(R.id.rl_hbss);
        assertEquals(View.GONE, second.findViewById(R.id.tv_try_home_popup).getVisibility());
        second.findViewById(R.id.iv_close_home_popup).performClick();
        assertNull(next());

        // An unlock stamped now counts as today, so iv_bqxj skips its dialog: the latest dialog is
        // still second, and type 6 starts at once. A stamp 86,400,000 ms (one day) old does not
        // count, so iv_rxbl shows a new dialog and starts nothing.
        MmkvUtil.set("home_func_unlock_6", System.currentTimeMillis());
        MmkvUtil.set("home_func_unlock_7", System.currentTimeMillis() - 86_400_000L);
        assertSame(second, tap(R.id.iv_bqxj));
        assertEquals(6, nextType());
        assertTrue(tap(R.id.iv_rxbl) != second);
        assertNull(next());
    }

    @Test
    public void deniedPermissionAsksAgainThenOpensSettings() {
        // While the rationale flag is on, a denial shows the tip dialog along with a new
        // permission request, and cancel asks again. Once the flag is off, a denial followed by
        // cancel opens this app's details page in settings.
        shadowOf(app).denyPermissions(PERMISSIONS);
        PackageManager pm = app.getPackageManager();
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        tap(R.id.rl_fgzh).findViewById(R.id.ll_unlock_home_popup).performClick();
        answer(main, PackageManager.PERMISSION_DENIED);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof QBPermissionsTipDialogD && tip.isShowing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());

        tip.findViewById(R.id.bt_cancle).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        answer(main, PackageManager.PERMISSION_DENIED);
        tip.findViewById(R.id.bt_cancle).performClick();
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
