/*
 * Drives the Mine tab of MainActivity under Robolectric. Paths stored under "templates" in
 * SharedPreUtils fill a three-column grid. A tap opens the picture viewer, or in edit mode toggles
 * a choice counted in tv_delete_number, and tv_delete plus its confirm dialog removes the chosen
 * paths. The helpers mine, tap and delete work on the same activity, and each idles the main
 * looper so queued UI work lands before the next assertion. A third test runs types 0 to 8 through
 * MeFragment.checkAndRequestPermission and checks which screen each one starts.
 */
package com.velbedor.onekey.video.beauty;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbedor.onekey.video.beauty.adapter.QBMinePictureAdapter;
import com.velbedor.onekey.video.beauty.ui.camera.QBSelectPictureActivity;
import com.velbedor.onekey.video.beauty.ui.camera.QBTakeCamActivity;
import com.velbedor.onekey.video.beauty.ui.home.MainActivity;
import com.velbedor.onekey.video.beauty.ui.mine.MeFragment;
import com.velbedor.onekey.video.beauty.ui.mine.QBShowPicActivity;
import com.velbedor.onekey.video.beauty.util.SharedPreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.util.Arrays;

/** The saved pictures in the Mine tab: show, choose, delete, refresh; the camera or the picker by type. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTestBase {
    /**
     * Sets up a fresh MainActivity, switches to the Mine tab and runs 100 ms of main-looper work
     * so the fragment has loaded its list before callers read the grid.
     */
    static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        idleMainLooper(100, MILLISECONDS);
        return main;
    }

    /**
     * The position is a child index among the grid's laid-out views, not an adapter position.
     * Callers switch edit mode on first, so the click toggles a choice instead of opening the
     * viewer.
     */
    static void tap(MainActivity main, int position, String count) {
        idleMainLooper(100, MILLISECONDS);
        ((RecyclerView) main.findViewById(R.id.rv_mine_fragment)).getChildAt(position).performClick();
        assertEquals(count, ((TextView) main.findViewById(R.id.tv_delete_number)).getText().toString());
    }

    static void delete(MainActivity main) {
        // The longer idle lets earlier clicks settle. The confirm button is taken from the latest
        // dialog shown, so this relies on tv_delete having just opened it.
        idleMainLooper(1000, MILLISECONDS);
        main.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        idleMainLooper(100, MILLISECONDS);
    }

    @Test
    public void savedPicturesAreShownChosenAndDeleted() throws Exception {
        String a = ProcessPictureTest.picture("a.jpg", 40, 30, 0x336699), b = ProcessPictureTest.picture("b.jpg", 24, 48, 0x996633);
        // The middle path has no file behind it. The grid below holds only two children, so a
        // missing file is not shown, yet it stays in the stored list.
        SharedPreUtils.getInstance().setDataList("templates", Arrays.asList(a, "/gone.jpg", b));
        MainActivity main = mine();
        RecyclerView grid = main.findViewById(R.id.rv_mine_fragment);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());

        // Outside edit mode a tap opens the viewer with the path in "url". Child 1 is b because
        // "/gone.jpg" was skipped.
        grid.getChildAt(1).performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(b, show.getStringExtra("url"));
        ImageView shown = Robolectric.buildActivity(QBShowPicActivity.class, show).setup().get().findViewById(R.id.iv_show_pic);
        // b is 24 by 48 and a is 40 by 30, so a drawable taller than it is wide shows that the
        // viewer loaded b.
        waitUntil(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicHeight() > shown.getDrawable().getIntrinsicWidth());

        TextView edit = main.findViewById(R.id.tv_edit);
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        // With nothing chosen, delete only toasts and opens no dialog.
        main.findViewById(R.id.tv_delete).performClick();
        assertEquals("请先选择要删除的图片~", toast());
        tap(main, 0, "选择1张照片");
        tap(main, 1, "选择2张照片");
        // Tapping the same cell again unchooses it, so the count goes 1, 2, then back to 1 with
        // only a chosen.
        tap(main, 1, "选择1张照片");
        delete(main);
        assertEquals("删除成功", toast());
        // Only a is removed; "/gone.jpg" stays because it never reached the grid and so could not
        // be chosen.
        assertEquals(Arrays.asList("/gone.jpg", b), SharedPreUtils.getInstance().getDataList("templates"));
        tap(main, 0, "选择1张照片");
        delete(main);
        // Once b is gone the grid is empty, so the edit button hides and the empty-state tip
        // shows.
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals("暂无照片内容\n快去首页试用特色相机吧", ((TextView) main.findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        // The pull ends with its spinner's animation, which runs as frames are drawn.
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
        try {
            MainActivity main = mine();
            // The picture is stored after the tab has already loaded, so only the pull can make it
            // appear.
            SharedPreUtils.getInstance().setDataList("templates", Arrays.asList(ProcessPictureTest.picture("a.jpg", 40, 30, 0x336699)));
            View refresh = main.findViewById(R.id.refresh);
            for (int i = 0; i < 6; i++) {
                // Six events 1 ms apart at x=100: down at y=50, moves to 150, 250, 350 and 450,
                // then up at 550, a 500 px downward drag on the refresh view.
                refresh.dispatchTouchEvent(MotionEvent.obtain(0, i, i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, 50 + 100 * i, 0));
            }
            // Three seconds give the spinner's animation and the reload time to finish.
            idleMainLooper(3000, MILLISECONDS);
            assertEquals(1, ((QBMinePictureAdapter) ((RecyclerView) main.findViewById(R.id.rv_mine_fragment)).getAdapter()).getData().size());
            assertEquals(View.VISIBLE, main.findViewById(R.id.tv_edit).getVisibility());
        } finally {
            // Both switches are reset in finally so later tests get the default shadow drawing
            // again.
            ShadowView.setUseRealDrawTraversals(false);
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    @Test
    public void typesOpenTheCameraOrThePicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mine();
        MeFragment fragment = (MeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        // For each type, every intent started is drained and counted, so a type that opened two
        // screens would fail the count below.
        for (int type = 0; type <= 8; type++) {
            fragment.checkAndRequestPermission(type);
            // Types 3, 6 and 7 go to the picture picker with isTake false; every other type goes
            // to the camera with isTake true.
            boolean camera = type != 3 && type != 6 && type != 7;
            int opened = 0;
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; opened++) {
                assertEquals((camera ? QBTakeCamActivity.class : QBSelectPictureActivity.class).getName(), next.getComponent().getClassName());
                assertEquals(type, next.getIntExtra("type", 0));
                assertEquals(camera, next.getBooleanExtra("isTake", false));
            }
            // Type 0 starts nothing; each other type starts exactly one screen.
            assertEquals(type == 0 ? 0 : 1, opened);
        }
    }
}
