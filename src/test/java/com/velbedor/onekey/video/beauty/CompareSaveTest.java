/*
 * Opens QBImgEnhanceActivity with an enhanced picture (savePath) and the original (firstImage),
 * then checks that the picture shown and the framed tab follow each tab click. The pictures are
 * generated with a given size and colour and are told apart on screen by their aspect ratio.
 * Saving can insert a row through the media store provider registered for the test, send a
 * media-scan broadcast and add to the templates list in SharedPreUtils; which of these happen
 * depends on the selected tab.
 */
package com.velbedor.onekey.video.beauty;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.velbedor.onekey.video.beauty.ui.camera.QBImgEnhanceActivity;
import com.velbedor.onekey.video.beauty.util.SharedPreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Original and enhanced picture side by side; either tab saves into "templates". */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompareSaveTest extends AppTestBase {
    /**
     * setup takes the activity through create, start and resume, so its views exist when this
     * returns.
     */
    static QBImgEnhanceActivity compare(String savePath, String firstImage) {
        return Robolectric.buildActivity(QBImgEnhanceActivity.class,
                new Intent().putExtra("savePath", savePath).putExtra("firstImage", firstImage)).setup().get();
    }

    /** Waits for the picture of that width / height, and checks that the frame marks the tab. */
    static void shows(QBImgEnhanceActivity activity, double shape, int framed) throws Exception {
        ImageView image = activity.findViewById(R.id.iv_image_enhance_activity);
        waitUntil(() -> {
            Drawable d = image.getDrawable();
            // A tolerance of 0.05 keeps apart the ratios used here: 24x48 gives 0.5, 40x30 gives
            // 1.33 and 30x30 gives 1.
            return d != null && Math.abs((double) d.getIntrinsicWidth() / d.getIntrinsicHeight() - shape) < 0.05;
        });
        // The framed tab has a GradientDrawable background and the other tab does not, so both
        // tabs are checked.
        assertTrue(activity.findViewById(framed).getBackground() instanceof GradientDrawable);
        int other = framed == R.id.fl_now ? R.id.fl_txzq : R.id.fl_now;
        assertFalse(activity.findViewById(other).getBackground() instanceof GradientDrawable);
    }

    @Test
    public void togglesAndSavesFromEitherTab() throws Exception {
        // The provider is registered under MediaStore.AUTHORITY so that the activity's inserts can
        // be read back.
        Robolectric.setupContentProvider(ResultSaveTest.MediaStoreStandIn.class, MediaStore.AUTHORITY);
        String original = ProcessPictureTest.picture("a.jpg", 40, 30, 0x336699);
        String enhanced = ProcessPictureTest.picture("b.jpg", 24, 48, 0x6699CC);
        QBImgEnhanceActivity activity = compare(enhanced, original);
        // The enhanced tab is selected at start: the 24 by 48 picture has a ratio of 0.5.
        shows(activity, 0.5, R.id.fl_txzq);
        activity.findViewById(R.id.fl_now).performClick();
        shows(activity, 4 / 3.0, R.id.fl_now);

        // The original's tab: the original is scanned and kept, with no media store row.
        activity.findViewById(R.id.tv_save).performClick();
        // Saving from the original's tab sends a scan broadcast carrying its file URI, inserts no
        // media store row and puts its path into templates.
        Intent sent = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("file://" + original, sent.getDataString());
        assertTrue(ResultSaveTest.inserts(activity).isEmpty());
        assertEquals(Arrays.asList(original), SharedPreUtils.getInstance().getDataList("templates"));
        // After 2 s the done button is visible and the save bar is gone.
        idleMainLooper(2000, MILLISECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_complte_image_enhance_activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_save).getVisibility());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_complte_image_enhance_activity).performClick();
        assertTrue(activity.isFinishing());

        // Back on the enhanced tab: a media store row as well, and the newest path first.
        String second = ProcessPictureTest.picture("c.jpg", 30, 30, 0x123456);
        // Clicking fl_now and then fl_txzq returns to the enhanced tab. Saving there inserts a row
        // whose _data is the new path, and templates lists that path before the older one.
        QBImgEnhanceActivity again = compare(second, original);
        again.findViewById(R.id.fl_now).performClick();
        again.findViewById(R.id.fl_txzq).performClick();
        shows(again, 1, R.id.fl_txzq);
        again.findViewById(R.id.tv_save).performClick();
        assertEquals(second, ResultSaveTest.inserts(again).get(0).getContentValues().getAsString("_data"));
        assertEquals(Arrays.asList(second, original), SharedPreUtils.getInstance().getDataList("templates"));
    }

    @Test
    public void noEnhancedPictureSavesNothing() throws Exception {
        // With no savePath, saving shows the failure toast, adds nothing to templates and leaves
        // no progress fragment behind.
        QBImgEnhanceActivity activity = compare(null, ProcessPictureTest.picture("a.jpg", 40, 30, 0x336699));
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("合成失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreUtils.getInstance().getDataList("templates").isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("progress"));
    }
}
