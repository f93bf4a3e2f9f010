/*
 * Robolectric tests that build image and text stickers through StickerFactory on a set-up Activity
 * and check the expected numbers for position, the four corner handles, rotation, hit tests,
 * minimum scale and text-bitmap size. Each test works out expected coordinates from the bitmap
 * size, the requested position and the flip or centre mode. The same factory also scales bitmaps
 * to a parent view or the screen, and a LassoPolygon case checks point-in-polygon on a concave
 * outline.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.View;

import com.velbedor.onekey.video.beauty.customview.OperateView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.beauty.view.ImageSticker;
import app.beauty.view.LassoPolygon;
import app.beauty.view.StickerFactory;
import app.beauty.view.TextSticker;

/** Stickers made by StickerFactory, their geometry, handles and hit tests, text stickers. */
public class StickerTest extends AppTestBase {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own freshly
     * set-up Activity and factory.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StickerFactory factory = new StickerFactory(activity);

    private static Bitmap bitmap(int w, int h) {
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * The 0.01 tolerance absorbs float rounding from the rotation maths.
     */
    private static void assertPoint(float x, float y, PointF p) {
        assertEquals(x, p.x, 0.01f);
        assertEquals(y, p.y, 0.01f);
    }

    @Test
    public void imageStickerIsMirroredAndFramedByItsHandles() {
        // FLIP_X mirrors x in the 1080-wide area (1080 - 200 = 880) and keeps y. The corners sit
        // half the 200×100 bitmap away, 880 ± 100 and 300 ± 50, giving the four handles checked
        // below.
        ImageSticker s = factory.createImageSticker(bitmap(200, 100), 1080, 1920, StickerFactory.FLIP_X, 200, 300);
        assertEquals(new Point(880, 300), s.getPosition());
        assertPoint(780, 250, s.getDeleteCorner());
        assertPoint(980, 250, s.addCorner());
        assertPoint(980, 350, s.rotateCorner());
        assertPoint(780, 350, s.flipCorner());
        // (970,340) lies inside 780..980 × 250..350. (990,300) is 10 px to the right of it.
        assertTrue(s.containsPoint(970, 340));
        assertFalse(s.containsPoint(990, 300));
    }

    @Test
    public void rotationTurnsTheCornersAndEachHandleIsHitAtItsIconCentre() {
        ImageSticker s = factory.createImageSticker(bitmap(200, 100), 0, 0, StickerFactory.NORMAL, 300, 300);
        // At 90° each corner offset (x,y) becomes (-y,x). For example, delete (-100,-50) becomes
        // (50,-100), which is (350,200) around the centre (300,300). The half extent (100,50)
        // becomes (-50,100).
        s.setRotation(90);
        assertPoint(350, 200, s.getDeleteCorner());
        assertPoint(350, 400, s.addCorner());
        assertPoint(250, 400, s.rotateCorner());
        assertPoint(250, 200, s.flipCorner());
        assertPoint(-50, 100, s.getHalfExtentVector());
        // The turned box spans 250..350 × 200..400, so (340,390) is inside and (380,300) is past x
        // = 350.
        assertTrue(s.containsPoint(340, 390));
        assertFalse(s.containsPoint(380, 300));

        // Icons are 60 px, drawn outside their corners: up-left, up-right, down-right, down-left.
        s.setRotation(0);
        // Each row holds a corner's x and y, then the outward sign on each axis. Handle ids 1..4
        // follow the delete, add, rotate, flip order.
        int[][] corners = {{200, 250, -1, -1}, {400, 250, 1, -1}, {400, 350, 1, 1}, {200, 350, -1, 1}};
        for (int i = 0; i < 4; i++) {
            int[] c = corners[i];
            // Moving 30 px outward on both axes reaches the centre of the 60 px icon. Moving the
            // same distance inward lands on the sticker body, which is not the handle.
            assertTrue(s.isHandleHit(c[0] + 30 * c[2], c[1] + 30 * c[3], i + 1));
            assertFalse(s.isHandleHit(c[0] - 30 * c[2], c[1] - 30 * c[3], i + 1));
        }

        // A concave outline; the ray from (6,5) passes through the notch vertex and counts it once.
        LassoPolygon arrow = new LassoPolygon(Arrays.asList(new PointF(0, 0), new PointF(10, 5),
                new PointF(0, 10), new PointF(4, 5)));
        // (6,5) lies between the notch vertex (4,5) and the tip (10,5). (2,5) sits in the notch,
        // left of (4,5).
        assertTrue(arrow.contains(6, 5));
        assertFalse(arrow.contains(2, 5));
    }

    @Test
    public void factoryFlipsAndCentresInTheContentArea() {
        Bitmap b = bitmap(200, 100);
        // FLIP_Y mirrors y (1920 - 300 = 1620), and FLIP_XY mirrors both. CENTER halves with
        // integer division (1081/2 = 540, 1921/2 = 960). The unknown mode 9 keeps the given point.
        assertEquals(new Point(200, 1620), factory.createImageSticker(b, 1080, 1920, StickerFactory.FLIP_Y, 200, 300).getPosition());
        assertEquals(new Point(880, 1620), factory.createImageSticker(b, 1080, 1920, StickerFactory.FLIP_XY, 200, 300).getPosition());
        assertEquals(new Point(540, 960), factory.createImageSticker(b, 1081, 1921, StickerFactory.CENTER, 200, 300).getPosition());
        assertEquals(new Point(200, 300), factory.createImageSticker(b, 1080, 1920, 9, 200, 300).getPosition());

        // The view has not been laid out, so its width is 0 and FLIP_X puts x at 0 - 200 = -200.
        OperateView view = new OperateView(activity, null);
        TextSticker t = factory.createTextSticker("a", view, StickerFactory.FLIP_X, 200, 300);
        assertEquals(new Point(-200, 300), t.getPosition());
        assertTrue(t.isTextObject());
        view.layout(0, 0, 1080, 1920);
        assertEquals(new Point(540, 960), factory.createTextSticker("a", view, StickerFactory.CENTER, 1, 1).getPosition());
        // Empty text yields no sticker, only a toast.
        assertNull(factory.createTextSticker("", view, StickerFactory.NORMAL, 0, 0));
        assertEquals("请添加文字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void resizeScalesPortraitToTheParentAndLandscapeToTheScreen() {
        // The parent is 100×150, so the 100×200 portrait is scaled by 150/200 = 0.75 to 75×150.
        View parent = new View(activity);
        parent.layout(0, 0, 100, 150);
        Bitmap portrait = factory.resizeBitmap(bitmap(100, 200), parent);
        assertEquals(75, portrait.getWidth());
        assertEquals(150, portrait.getHeight());
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // A landscape bitmap twice as wide as the screen is scaled to screen width, which halves
        // its height.
        assertEquals(screen / 2, factory.resizeBitmap(bitmap(screen * 2, screen), parent).getHeight());
        Bitmap unmeasured = bitmap(10, 20);
        // A view that was never laid out has no size, so the same bitmap object comes back
        // unscaled.
        assertSame(unmeasured, factory.resizeBitmap(unmeasured, new View(activity)));
        assertNull(factory.loadScaledBitmap(activity.getCacheDir() + "/missing.jpg", parent));
    }

    @Test
    public void scaleStopsAt25PixelsAndTextBitmapFitsItsLines() {
        // The sticker is made directly, not through the factory, so its position is the origin and
        // the corners sit at plain half sizes.
        ImageSticker s = new ImageSticker(bitmap(100, 400), null, null);
        s.setScale(0.25f);
        // Scale 0.25 gives a width of 25 px, but 0.24 would give 24 px, so that call is ignored.
        // rotateCorner then stays at half of 25×100, which is (12.5,50).
        s.setScale(0.24f);
        assertEquals(0.25f, s.getScale(), 0);
        assertPoint(12.5f, 50, s.rotateCorner());

        TextSticker t = factory.createDefaultTextSticker("ab\nabcd");
        assertEquals(new Point(150, 150), t.getPosition());
        assertTrue(t.paint2.isAntiAlias() && t.paint2.isDither());
        // The bitmap is as wide as its widest line, "abcd", measured with the sticker's own paint.
        assertEquals((int) t.paint2.measureText("abcd"), t.getBitmapWidth());
        assertEquals(188, t.getBitmapHeight());
        t.setText("");
        t.setBold(true);
        t.setItalic(true);
        t.refresh();
        // Even empty text keeps a bitmap 1 px wide, and bold plus italic combine into BOLD_ITALIC.
        assertEquals(1, t.getBitmapWidth());
        assertEquals(98, t.getBitmapHeight());
        assertEquals(Typeface.BOLD_ITALIC, t.paint2.getTypeface().getStyle());
    }
}
