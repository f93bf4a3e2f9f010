/*
 * Tests the capture screen by playing the device camera. After setup the activity has already sent
 * an image-capture intent, and shoot writes a JPEG to that intent's output Uri and returns a
 * result. A photo leads on to the processing screen, while cancel or close finishes the activity.
 * The tips dialog and the gallery hand-off are checked too: the picker it opens can finish this
 * activity.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.velbedor.onekey.video.beauty.dialog.QBTakeCameraUseDialog;
import com.velbedor.onekey.video.beauty.ui.camera.QBPictureHcActivity;
import com.velbedor.onekey.video.beauty.ui.camera.QBSelectPictureActivity;
import com.velbedor.onekey.video.beauty.ui.camera.QBTakeCamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.util.HashMap;

/** QBTakeCamActivity has the device camera take a photo and hands the file on. */
public class TakePhotoTest extends AppTestBase {
    static QBTakeCamActivity open(Intent intent) {
        // FileProvider caches its roots statically, and each test has new folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // setup() runs the activity up to resumed, so the capture request already exists before
        // the test reads it.
        return Robolectric.buildActivity(QBTakeCamActivity.class, intent).setup().get();
    }

    /**
     * "type" is passed through unchanged to the next screens, and "isTake" selects the take-photo
     * path.
     */
    static QBTakeCamActivity open(int type, boolean isTake) {
        return open(new Intent(ApplicationProvider.getApplicationContext(), QBTakeCamActivity.class)
                .putExtra("type", type).putExtra("isTake", isTake));
    }

    /** Plays the device camera: writes a photo where the capture intent asks, then answers. */
    static void shoot(Activity camera, int resultCode) throws Exception {
        // This takes the recorded for-result start, so the same capture intent is then answered
        // below.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        if (resultCode == Activity.RESULT_OK) {
            // The camera is expected to write to the Uri in EXTRA_OUTPUT. Here an 8×8 bitmap is
            // compressed through the content resolver.
            try (OutputStream out = camera.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Delivers the answer to the activity's onActivityResult with no data Intent, so the
        // activity must find the photo at the Uri it chose.
        shadowOf(camera).receiveResult(capture, resultCode, null);
    }

    @Test
    public void photoGoesOnToProcessing() throws Exception {
        QBTakeCamActivity camera = open(2, true);
        shoot(camera, Activity.RESULT_OK);
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(QBPictureHcActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        // "imageUri" carries a file path, and the file must hold the written JPEG.
        assertTrue(new File(next.getStringExtra("imageUri")).length() > 0);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void tipsAndGallery() {
        QBTakeCamActivity camera = open(4, true);
        camera.findViewById(R.id.tv_tips).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof QBTakeCameraUseDialog && tips.isShowing());
        tips.findViewById(R.id.bt_konw).performClick();
        assertFalse(tips.isShowing());

        camera.findViewById(R.id.tv_gallery).performClick();
        Intent gallery = shadowOf(camera).getNextStartedActivity();
        assertEquals(QBSelectPictureActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(4, gallery.getIntExtra("type", 0));
        assertTrue(gallery.getBooleanExtra("isCameraToGallery", false));
        HomeTest.grant();
        // The picker is built from the exact intent the camera sent, so it sees the
        // isCameraToGallery flag.
        QBSelectPictureActivity picker = Robolectric.buildActivity(QBSelectPictureActivity.class, gallery).setup().get();
        assertFalse(camera.isFinishing());
        picker.findViewById(R.id.iv_take_photo).performClick();
        // The picker's take-photo button finishes the camera screen that opened it.
        assertTrue(camera.isFinishing());
    }

    @Test
    public void closeOrCancelLeaves() throws Exception {
        QBTakeCamActivity cancelled = open(1, true);
        shoot(cancelled, Activity.RESULT_CANCELED);
        assertTrue(cancelled.isFinishing());
        // After a cancel, no processing screen is started: the next recorded start is a capture
        // intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(cancelled).getNextStartedActivity().getAction());
        QBTakeCamActivity closed = open(1, true);
        closed.findViewById(R.id.iv_close).performClick();
        assertTrue(closed.isFinishing());
    }
}
