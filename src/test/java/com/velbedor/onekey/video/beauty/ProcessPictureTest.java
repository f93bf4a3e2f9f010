/*
 * Feeds a generated JPEG into QBPictureHcActivity for each type and checks both the saved result
 * and the screen it leads to. picture and process are also used by the Mine and result-save tests.
 * The first test waits until ly_title_top shows, decodes the file at getSavePath and compares one
 * pixel with the colour expected for that type. The second test sends HTTPS to a proxy that cannot
 * resolve, and expects a toast and the activity to finish.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.velbedor.onekey.video.beauty.ui.camera.QBImgEnhanceActivity;
import com.velbedor.onekey.video.beauty.ui.camera.QBPictureHcActivity;
import com.velbedor.onekey.video.beauty.ui.camera.QBResultCameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The picture goes to the image API of its type; the saved answer opens the next screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProcessPictureTest extends AppTestBase {
    /** A one-colour JPEG in the app's files folder, as the camera leaves a photo. */
    static String picture(String name, int w, int h, int rgb) throws Exception {
        // Alpha is forced to FF, so rgb supplies only the three colour bytes; for example 0x50AA14
        // gives (80, 170, 20).
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000 | rgb);
        File file = new File(ApplicationProvider.getApplicationContext().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the JPEG error small, but the pixel check below still allows a
            // margin for it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }

    /**
     * setup runs the activity through onResume, so processing has already begun when this returns.
     */
    static QBPictureHcActivity process(int type, String imageUri) {
        return Robolectric.buildActivity(QBPictureHcActivity.class,
                new Intent().putExtra("type", type).putExtra("imageUri", imageUri)).setup().get();
    }

    @Test
    public void eachTypeIsProcessedByItsApiAndOpensItsScreen() throws Exception {
        // Both inputs have the same colour. b is used only for type 2, so the saved width shows
        // which input the API answered for.
        String a = picture("a.jpg", 40, 30, 0x50AA14), b = picture("b.jpg", 24, 48, 0x50AA14);
        // type, and the colour its API makes of (80, 170, 20)
        int[][] expected = {{1, 85, 170, 0}, {2, 64, 192, 0}, {3, 165, 140, 100}, {4, 142, 208, 71}, {5, 80, 170, 20}, {0, 85, 170, 0}};
        for (int[] e : expected) {
            String input = e[0] == 2 ? b : a;
            QBPictureHcActivity activity = process(e[0], input);
            waitUntil(() -> activity.findViewById(R.id.ly_title_top).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.iv_composition).getVisibility());

            Bitmap saved = BitmapFactory.decodeFile(activity.getSavePath());
            // The saved picture keeps the input's width: 24 for b and 40 for a.
            assertEquals(e[0] == 2 ? 24 : 40, saved.getWidth());
            // The point (10, 10) lies inside both input sizes.
            int p = saved.getPixel(10, 10);
            // Each channel is unpacked by shift and mask and must be within 7 of the expected
            // value. For example, 0xFF55AA00 gives 85, 170 and 0, which matches type 1.
            assertTrue("type " + e[0], Math.abs((p >> 16 & 255) - e[1]) < 8
                    && Math.abs((p >> 8 & 255) - e[2]) < 8 && Math.abs((p & 255) - e[3]) < 8);

            activity.findViewById(R.id.ly_view_unlock_video).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(activity.getSavePath(), next.getStringExtra("savePath"));
            // Type 5 goes to QBImgEnhanceActivity with the original input as firstImage; every
            // other type goes to QBResultCameraActivity with no firstImage.
            assertEquals((e[0] == 5 ? QBImgEnhanceActivity.class : QBResultCameraActivity.class).getName(), next.getComponent().getClassName());
            assertEquals(e[0] == 5 ? input : null, next.getStringExtra("firstImage"));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void noNetworkToastsAndCloses() throws Exception {
        String a = picture("a.jpg", 40, 30, 0x336699);
        // The host's network leads nowhere: HTTPS goes by a proxy whose name does not resolve.
        System.setProperty("https.proxyHost", "offline.invalid");
        System.setProperty("https.proxyPort", "8080");
        try {
            QBPictureHcActivity activity = process(3, a);
            waitUntil(activity::isFinishing);
            assertEquals("请检查网络", toast());
            // The title bar never becomes visible when the request fails.
            assertEquals(View.GONE, activity.findViewById(R.id.ly_title_top).getVisibility());
        } finally {
            // Both properties are cleared in finally so later tests reach HTTPS directly again.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }
}
