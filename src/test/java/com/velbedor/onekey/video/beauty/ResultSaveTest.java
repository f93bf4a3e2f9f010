/*
 * Checks the save flow of QBResultCameraActivity. Tapping tv_complte shows a "progress" dialog
 * fragment, inserts a row for the file under the external images URI, broadcasts a media-scanner
 * intent and puts the path first in "templates". After a delay the label turns to "完成", and a
 * further tap closes the screen. The first test registers a provider under the media store
 * authority that accepts every insert. The second keeps the default resolver, which refuses the
 * row, and also checks that close asks before quitting.
 */
package com.velbedor.onekey.video.beauty;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velbedor.onekey.video.beauty.ui.camera.QBResultCameraActivity;
import com.velbedor.onekey.video.beauty.util.SharedPreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The result is shown; "保存" puts it in the media store and first in "templates"; close asks first. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultSaveTest extends AppTestBase {
    /** A media store that takes the app's row (Robolectric's own refuses its MIME type). */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Every insert returns the given URI with id 1 appended, so the activity always sees
         * success; the other calls return null or 0.
         */
        public boolean onCreate() { return true; }
        public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Sets up the result screen with the picture path in the savePath extra.
     */
    static QBResultCameraActivity result(String savePath) {
        return Robolectric.buildActivity(QBResultCameraActivity.class, new Intent().putExtra("savePath", savePath)).setup().get();
    }

    /**
     * Reads every insert the shadow resolver has recorded for the activity, oldest first, so the
     * latest insert is the last element.
     */
    static List<InsertStatement> inserts(Activity activity) {
        return shadowOf(activity.getContentResolver()).getInsertStatements();
    }

    @Test
    public void saveAddsThePictureToTheMediaStoreAndFirstToTemplates() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        String a = ProcessPictureTest.picture("a.jpg", 40, 30, 0x336699), b = ProcessPictureTest.picture("b.jpg", 24, 48, 0x996633);
        for (String path : new String[]{a, b}) {
            QBResultCameraActivity activity = result(path);
            // Waits for the picture to load before tapping save.
            waitUntil(() -> ((ImageView) activity.findViewById(R.id.iv_now_picture)).getDrawable() != null);
            TextView button = activity.findViewById(R.id.tv_complte);
            button.performClick();
            idleMainLooper();
            // Right after the tap, the progress dialog fragment is already showing.
            assertTrue(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("progress")).getDialog().isShowing());
            InsertStatement insert = inserts(activity).get(inserts(activity).size() - 1);
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
            assertEquals(path, insert.getContentValues().getAsString("_data"));
            List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(sent.size() - 1).getAction());
            assertEquals("file://" + path, sent.get(sent.size() - 1).getDataString());
            // Each save puts its path at the head of the list.
            assertEquals(path, SharedPreUtils.getInstance().getDataList("templates").get(0));

            // A second tap while saving saves nothing more.
            idleMainLooper(1500, MILLISECONDS);
            // The count is taken 1.5 s after the tap, while the save is still running.
            int count = inserts(activity).size();
            button.performClick();
            assertEquals(count, inserts(activity).size());
            // By about 2 s in, the label reads "完成", the success toast has shown and the progress
            // fragment is removed.
            idleMainLooper(500, MILLISECONDS);
            assertEquals("完成", button.getText().toString());
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("progress"));
            // Another second passes before the tap that now closes the screen.
            idleMainLooper(1000, MILLISECONDS);
            button.performClick();
            assertTrue(activity.isFinishing());
        }
        // b was saved second, so it comes first.
        assertEquals(Arrays.asList(b, a), SharedPreUtils.getInstance().getDataList("templates"));
    }

    @Test
    public void aRefusedMediaStoreRowStillKeepsThePictureAndCloseAsksFirst() throws Exception {
        String a = ProcessPictureTest.picture("a.jpg", 40, 30, 0x336699);
        QBResultCameraActivity activity = result(a);
        // The broadcast count is taken before the tap, so the assertion below shows that the
        // refused insert sent no scan broadcast.
        int sent = shadowOf(activity.getApplication()).getBroadcastIntents().size();
        activity.findViewById(R.id.tv_complte).performClick();
        idleMainLooper();
        // With the row refused, no progress fragment is shown.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("progress"));
        assertEquals(sent, shadowOf(activity.getApplication()).getBroadcastIntents().size());
        // The path is still stored in "templates" even though the media store row was refused.
        assertEquals(Arrays.asList(a), SharedPreUtils.getInstance().getDataList("templates"));
        idleMainLooper(2000, MILLISECONDS);
        // The label still changes to "完成" within two seconds.
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_complte)).getText().toString());

        activity.findViewById(R.id.iv_close).performClick();
        // Closing first shows a dialog and leaves the activity open; only bt_quit finishes it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_quit).performClick();
        assertTrue(activity.isFinishing());
    }
}
