/*
 * Runs QBSelectPictureActivity against Media, a provider registered under the MediaStore
 * authority. The picker's gallery query and its photo insert both go through Media's in-memory
 * path list. fillGallery seeds four rows before each test. The helper open grants permissions and
 * starts the picker with a type, and the other helpers read the adapter's data, a bound cell and
 * the choice counter. The tests cover keeping a single choice and passing it to
 * QBPictureHcActivity, unchoosing, taking a photo through QBTakeCamActivity followed by a reload,
 * and the denied-permission path to the app's settings page.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velbedor.onekey.video.beauty.adapter.QBChoosePictureAdapter;
import com.velbedor.onekey.video.beauty.bean.QBChoosePicture;
import com.velbedor.onekey.video.beauty.ui.camera.QBPictureHcActivity;
import com.velbedor.onekey.video.beauty.ui.camera.QBSelectPictureActivity;
import com.velbedor.onekey.video.beauty.ui.camera.QBTakeCamActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** QBSelectPictureActivity lists the gallery's images, keeps one choice and hands it on. */
public class PickPictureTest extends AppTestBase {
    /** The media store: file paths, in the order they were added; it can refuse new rows. */
    public static class Media extends ContentProvider {
        /**
         * Holds the rows that query returns, in insertion order. insert appends here, so after the
         * four seeded rows a taken photo lands at index 4.
         */
        final List<String> paths = new ArrayList<>();
        /**
         * Counts query calls, so a test can check that opening the picker loaded the gallery
         * exactly once.
         */
        int queries;
        /**
         * When set, insert returns null instead of a Uri and adds no path.
         */
        boolean refuse;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            queries++;
            // The cursor has only the DATA column, and the projection, selection and sort order
            // are ignored, so any order or filtering seen in the picker comes from the picker
            // itself.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            if (refuse) return null;
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            return uri;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private Media media;

    /** Two pictures, plus a row that is not an image and one whose file is gone: the list skips both. */
    @Before
    public void fillGallery() throws Exception {
        // A fresh Media is registered for each test, so paths and queries start empty every time.
        media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Empty files are created for all three names. notes.txt exists on disk but is not an
        // image; it becomes row 1, between old.jpg (row 0) and new.png (row 2).
        for (String name : new String[]{"old.jpg", "notes.txt", "new.png"}) {
            File file = new File(app.getExternalFilesDir(null), name);
            new FileOutputStream(file).close();
            media.paths.add(file.getPath());
        }
        // gone.jpg is row 3. Its path is added with no file created.
        media.paths.add(new File(app.getExternalFilesDir(null), "gone.jpg").getPath());
    }

    private QBSelectPictureActivity open(int type) {
        HomeTest.grant();
        // The intent carries only the type extra, which the picker later passes on to the next
        // screen.
        return Robolectric.buildActivity(QBSelectPictureActivity.class,
                new Intent(app, QBSelectPictureActivity.class).putExtra("type", type)).setup().get();
    }

    private static List<QBChoosePicture> shown(Activity picker) {
        return ((QBChoosePictureAdapter) ((RecyclerView) picker.findViewById(R.id.rv)).getAdapter()).getData();
    }

    /**
     * Builds the bean the adapter should hold for the seeded row at index, with 1 as its second
     * argument. List assertions compare these beans through QBChoosePicture.equals.
     */
    private QBChoosePicture row(int index) {
        return new QBChoosePicture(media.paths.get(index), 1);
    }

    private static void choose(Activity picker, int position) {
        cell(picker, position).findViewById(R.id.iv_choose_pic).performClick();
    }

    private static View cell(Activity picker, int position) {
        // Idles first so pending binding runs; findViewHolderForAdapterPosition returns null for a
        // position that is not bound, and the next call would then throw.
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) picker.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String count(Activity picker) {
        return ((TextView) picker.findViewById(R.id.tv_choose_number)).getText().toString();
    }

    @Test
    public void chosenPictureGoesOnToProcessing() {
        QBSelectPictureActivity picker = open(3);
        // Only new.png and then old.jpg are shown: the newest row comes first, and the text file
        // and the missing file are dropped.
        assertEquals(Arrays.asList(row(2), row(0)), shown(picker));
        assertEquals(1, media.queries);

        // Position 1 is old.jpg, which is why the extra checked below is paths.get(0).
        choose(picker, 1);
        assertEquals("已选择1项", count(picker));
        TextView sure = picker.findViewById(R.id.tv_sure);
        // The sure button turns white once a picture is chosen; with no choice it is grey, as the
        // next test checks.
        assertEquals(ContextCompat.getColor(picker, R.color.color_ffffff), sure.getCurrentTextColor());
        sure.performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(QBPictureHcActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals(media.paths.get(0), next.getStringExtra("imageUri"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void oneChoiceAtATimeAndNoneChosenOnlyWarns() {
        QBSelectPictureActivity picker = open(1);
        choose(picker, 0);
        // Choosing position 1 after position 0 moves the single choice, so the counter stays at
        // one and only cell 1 shows its state view.
        choose(picker, 1);
        assertEquals("已选择1项", count(picker));
        assertEquals(View.INVISIBLE, cell(picker, 0).findViewById(R.id.v_choose_state).getVisibility());
        assertEquals(View.VISIBLE, cell(picker, 1).findViewById(R.id.v_choose_state).getVisibility());

        // Tapping the chosen cell again clears the choice.
        choose(picker, 1);
        assertEquals("未选择照片", count(picker));
        TextView sure = picker.findViewById(R.id.tv_sure);
        assertEquals(ContextCompat.getColor(picker, R.color.color_989898), sure.getCurrentTextColor());
        // With no choice, sure only toasts: no screen starts and the picker stays open.
        sure.performClick();
        assertEquals("未选择照片", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void takenPhotoIsAddedAndTheListReloads() throws Exception {
        QBSelectPictureActivity picker = open(5);
        // This choice is dropped when the photo comes back, as the counter shows below.
        choose(picker, 0);
        picker.findViewById(R.id.iv_take_photo).performClick();
        Intent take = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(QBTakeCamActivity.class.getName(), take.getComponent().getClassName());
        // The camera is started with type -1, not with the picker's own type 5.
        assertEquals(-1, take.getIntExtra("type", 0));
        QBTakeCamActivity camera = TakePhotoTest.open(take);
        TakePhotoTest.shoot(camera, Activity.RESULT_OK);
        // The camera's result code and intent are handed to the picker as the answer to the same
        // request intent.
        shadowOf(picker).receiveResult(take, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("未选择照片", count(picker));

        String photo = shadowOf(camera).getResultIntent().getStringExtra("imageUri");
        // The returned photo path was inserted into the store as the fifth row.
        assertEquals(photo, media.paths.get(4));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the reload the new photo is listed first, ahead of the two seeded images.
        assertEquals(Arrays.asList(row(4), row(2), row(0)), shown(picker));

        // A refused row: the picker stays and reloads what the store holds.
        media.refuse = true;
        picker.findViewById(R.id.iv_take_photo).performClick();
        take = shadowOf(picker).getNextStartedActivityForResult().intent;
        camera = TakePhotoTest.open(take);
        TakePhotoTest.shoot(camera, Activity.RESULT_OK);
        shadowOf(picker).receiveResult(take, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The refused insert added no row, so the store still holds five paths and the picker
        // keeps running.
        assertEquals(5, media.paths.size());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void deniedStorageLeadsToTheSettingsPage() {
        // Every permission in HomeTest.PERMISSIONS is denied. The picker is then built without an
        // intent, so it has no type extra.
        shadowOf(app).denyPermissions(HomeTest.PERMISSIONS);
        QBSelectPictureActivity picker = Robolectric.buildActivity(QBSelectPictureActivity.class).setup().get();
        // HomeTest.answer delivers the denied result to the picker's permission request.
        HomeTest.answer(picker, PackageManager.PERMISSION_DENIED);
        // Without permission nothing is listed.
        assertTrue(shown(picker).isEmpty());
        // Here the dialog's bt_cancle button is what opens the application-details settings page.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancle).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(picker).getNextStartedActivity().getAction());
    }
}
