/*
 * Tests the ViewUtils helpers: centred short and long toasts, an optional static interceptor, and
 * ToastHost contexts that show toasts themselves. Calls made off the main thread are posted to the
 * main looper. Further cases check count formatting in 万, alpha replacement, ceiling, text
 * ellipsizing with a given ellipsis width, and margin or size setters where NO_CHANGE keeps a
 * field.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.view.helper.ToastHost;
import ui.view.helper.ViewUtils;

/** ViewUtils toasts, counts, colours, text fitting, margins and sizes. */
public class ViewUtilsTest extends AppTestBase {
    private final Context app = ApplicationProvider.getApplicationContext();

    /** A screen that shows toasts itself, as ViewUtils expects from a ToastHost. */
    static class Host extends ContextWrapper implements ToastHost {
        /**
         * Each call is recorded as one string, so a single equality check covers order, code,
         * message, duration and gravity.
         */
        final List<String> shown = new ArrayList<>();

        Host(Context base) {
            super(base);
        }

        @Override
        public void showLongToast(int codeStrId, String msg) {
            shown.add("long " + codeStrId + " " + msg);
        }

        @Override
        public void showToast(int codeStrId, String msg, int durationMs, int gravity) {
            shown.add(codeStrId + " " + msg + " " + durationMs + " " + gravity);
        }
    }

    /**
     * The interceptor is static ViewUtils state, so it is cleared after every test to keep it from
     * reaching other tests.
     */
    @After
    public void dropInterceptor() {
        ViewUtils.setToastInterceptor(null);
    }

    @Test
    public void shortAndLongToastsAreShownCentred() {
        ViewUtils.showShortToast(app, 0, "已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        ViewUtils.showLongToast(app, "已删除");
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void toastsGoThroughTheInterceptorThenTheHost() throws Exception {
        Host host = new Host(app);
        List<String> intercepted = new ArrayList<>();
        // Every message is recorded, but only "拦截" returns true. That one stops there, while the
        // others go on to the host.
        ViewUtils.setToastInterceptor((context, code, message, duration, gravity) ->
                intercepted.add(message.toString()) && "拦截".equals(message.toString()));
        ViewUtils.showShortToast(host, 7, "拦截");
        ViewUtils.showShortToast(host, 7, "短");
        ViewUtils.showToast(host, 8, "长", Toast.LENGTH_LONG, Gravity.TOP);
        ViewUtils.showToast(host, 9, "三秒", 3000, Gravity.TOP);
        // An empty message reaches neither the interceptor nor the host.
        ViewUtils.showShortToast(host, 7, "");
        // A call from a worker thread is posted to the main looper. It only runs at
        // idleMainLooper, after the interceptor list is checked.
        Thread worker = new Thread(() -> ViewUtils.showShortToast(host, 5, "后台"));
        worker.start();
        worker.join();
        assertEquals(Arrays.asList("拦截", "短", "长", "三秒"), intercepted);
        ShadowLooper.idleMainLooper();
        // Short toasts reach showToast as 2000 ms with gravity 17 (CENTER), and LENGTH_LONG goes
        // to showLongToast. An explicit 3000 ms is passed through with TOP (48).
        assertEquals(Arrays.asList("7 短 2000 17", "long 8 长", "9 三秒 3000 48", "5 后台 2000 17"), host.shown);
        // Because a host handles the toasts, no platform Toast is made.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void countsAlphaAndEllipsizing() {
        // 10000 itself stays plain. 12345 becomes 1.2万 with one decimal, and 20000 drops the ".0"
        // to give 2万.
        assertEquals("10000", ViewUtils.formatCount(10000));
        assertEquals("1.2万", ViewUtils.formatCount(12345));
        assertEquals("2万", ViewUtils.formatCount(20000));

        // The alpha byte replaces the top byte: 128 gives 0x80. 300 is clamped to 255, and -5 to
        // 0.
        assertEquals(0x80336699, ViewUtils.withAlpha(0xFF336699, 128));
        assertEquals(0xFF336699, ViewUtils.withAlpha(0x00336699, 300));
        assertEquals(0x00336699, ViewUtils.withAlpha(0xFF336699, -5));

        assertEquals(11, ViewUtils.ceilToInt(10.2f));
        assertEquals(10, ViewUtils.ceilToInt(10f));

        Paint paint = new Paint();
        paint.setTextSize(40);
        ViewUtils.EllipsizeResult r = new ViewUtils.EllipsizeResult();
        int whole = ViewUtils.ceilToInt(paint.measureText("abcdef"));
        // When the whole text fits, it is kept as is and its measured width is reported.
        ViewUtils.ellipsize("abcdef", whole, paint, 10, r);
        assertEquals("abcdef", r.text);
        assertEquals(whole, r.width);
        int three = ViewUtils.ceilToInt(paint.measureText("abc"));
        // The fourth argument counts as the ellipsis width, so "abc" plus 10 px exactly fits three
        // + 10.
        ViewUtils.ellipsize("abcdef", three + 10, paint, 10, r);
        assertEquals("abc…", r.text);
        assertEquals(three + 10, r.width);
        // When the width leaves no room beside the ellipsis, the text becomes empty.
        ViewUtils.ellipsize("abcdef", 10, paint, 10, r);
        assertEquals("", r.text);
    }

    @Test
    public void marginsAndSizesKeepNoChangeValues() {
        View view = new View(app);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(10, 20);
        lp.setMargins(1, 2, 3, 4);
        view.setLayoutParams(lp);
        // NO_CHANGE keeps the left 1 and right 3, while 0 is written as a real margin.
        ViewUtils.setMargins(view, ViewUtils.NO_CHANGE, 30, ViewUtils.NO_CHANGE, 0);
        assertEquals(Arrays.asList(1, 30, 3, 0),
                Arrays.asList(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin));
        // At Robolectric's default mdpi density, 2.7 dp becomes 2 px, so the fraction is dropped
        // rather than rounded.
        ViewUtils.setTopMarginDp(view, 2.7f);
        assertEquals(2, lp.topMargin);

        // NO_CHANGE keeps width 10, and MATCH_PARENT and WRAP_CONTENT are stored like any size.
        // NO_CHANGE therefore differs from both.
        ViewUtils.setLayoutSize(view, ViewUtils.NO_CHANGE, ViewGroup.LayoutParams.MATCH_PARENT);
        assertEquals(10, lp.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lp.height);
        ViewUtils.setLayoutSize(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.NO_CHANGE);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, lp.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lp.height);
    }
}
