/*
 * Unit checks of small helpers. QBCommonInterceptor, given QBRetrofitClient's common headers, runs
 * in an OkHttp client whose last interceptor records the request and answers 200, so no connection
 * is made. The other checks cover AppSizeUtils.isUpdata version comparison, the ViewExtKt phone
 * check, HTML conversion, inflate and click throttle, the Spans builders, and safeApiCall, a
 * suspend function driven through call, which supplies the continuation.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.velbedor.onekey.video.beauty.bean.QBCommonResultData;
import com.velbedor.onekey.video.beauty.net.QBCommonInterceptor;
import com.velbedor.onekey.video.beauty.net.QBRetrofitClient;
import com.velbedor.onekey.video.beauty.util.AppSizeUtils;
import com.velbedor.onekey.video.beauty.util.NetworkUtilsKt;

import org.junit.Test;

import java.io.IOException;

import app.di.ViewExtKt;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import commons.base.span.Spans;

/** Request headers, version compare, view extensions, span builders and safeApiCall. */
public class SmallHelpersTest extends AppTestBase {
    private final Context app = ApplicationProvider.getApplicationContext();

    @Test
    public void commonHeadersReplaceTheRequestsOwnAndKeepItsBody() throws Exception {
        // A one-element array lets the lambda store the request it receives.
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new QBCommonInterceptor(new QBRetrofitClient(2).getCommonHeadParams()))
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create("", null)).build();
                }).build();
        RequestBody body = RequestBody.create("{}", MediaType.get("application/json"));
        client.newCall(new Request.Builder().url("https://app-api.beauty.example/a")
                .header("brand", "old").post(body).build()).execute();
        Request r = sent[0];
        // Only one brand value remains, the device manufacturer in lower case, so the header was
        // replaced rather than added alongside.
        assertEquals("[" + Build.MANUFACTURER.toLowerCase() + "]", r.headers("brand").toString());
        assertEquals("100", r.header("appver"));
        assertEquals("sd_xj_yjspmy", r.header("reqAppSource"));
        // The channel header is present with an empty value.
        assertEquals("", r.header("channel"));
        assertEquals("POST", r.method());
        // The same body instance arrives, so the interceptor passes the body through unchanged.
        assertSame(body, r.body());
    }

    @Test
    public void isUpdataComparesEachPartAsANumber() {
        // Parts are compared as numbers: 9 is less than 10, so "1.9" counts as older than "1.10",
        // the reverse of a string comparison.
        assertTrue(AppSizeUtils.Companion.isUpdata("1.9", "1.10"));
        // A missing trailing part makes the shorter version older: "1.0" before "1.0.1" is true,
        // and "1.0.1" against "1.0" below is false.
        assertTrue(AppSizeUtils.Companion.isUpdata("1.0", "1.0.1"));
        assertFalse(AppSizeUtils.Companion.isUpdata("1.0.0", "1.0.0"));
        assertFalse(AppSizeUtils.Companion.isUpdata("2.0", "1.9.9"));
        assertFalse(AppSizeUtils.Companion.isUpdata("1.0.1", "1.0"));
        // A null current version gives false.
        assertFalse(AppSizeUtils.Companion.isUpdata(null, "2.0"));
    }

    @Test
    public void phoneCheckHtmlAndInflate() {
        // Eleven digits starting with 13 pass; a second digit of 2, ten digits, or null all fail.
        assertTrue(ViewExtKt.isMobileNO("13812345678"));
        assertFalse(ViewExtKt.isMobileNO("12812345678"));
        assertFalse(ViewExtKt.isMobileNO("1381234567"));
        assertFalse(ViewExtKt.isMobileNO(null));

        // null gives an empty result.
        assertEquals("", ViewExtKt.htmlToSpanned(null));
        Spanned html = (Spanned) ViewExtKt.htmlToSpanned("<b>粗</b>体");
        assertEquals("粗体", html.toString());
        // The bold span starts at the first character, so exactly one StyleSpan is found over
        // range 0 to 1.
        assertEquals(1, html.getSpans(0, 1, StyleSpan.class).length);

        FrameLayout parent = new FrameLayout(app);
        // With resource id -1 and attachToRoot false, the call returns the parent itself.
        assertSame(parent, ViewExtKt.inflate(parent, -1, false));
    }

    @Test
    public void clickThrottleCountsRejectedTapsToo() throws Exception {
        View view = new View(app);
        int[] clicks = {0};
        // The throttle window is 1000 ms; the lambda counts how many taps get through.
        ViewExtKt.clickWithTrigger(view, 1000L, v -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        view.performClick();
        // Timeline: the tap at 0 ms runs, and the taps at 0, about 600 and about 1200 ms are all
        // rejected. The tap at 1200 ms is rejected even though more than 1000 ms have passed since
        // the accepted tap, so each rejected tap restarts the window.
        view.performClick();
        Thread.sleep(600);
        view.performClick();
        Thread.sleep(600);
        view.performClick();
        assertEquals(1, clicks[0]);
        Thread.sleep(1000);
        // This tap comes 1000 ms after the last rejected one, so it runs.
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void spanBuildersCoverTheTextTheyAdd() throws Exception {
        // Each span object is captured as it is made, so its range can be looked up afterwards.
        Object[] spans = new Object[4];
        Spanned s = Spans.buildSpanned(b -> {
            Spans.append(b, "ab", spans[0] = Spans.getBold(b));
            Spans.inSpans(b, spans[1] = Spans.getItalic(b), inner -> {
                inner.append("cd");
                return Unit.INSTANCE;
            });
            Spans.append(b, "ef", spans[2] = Spans.getUnderline(b), spans[3] = Spans.getStrikethrough(b));
            return Unit.INSTANCE;
        });
        assertEquals("abcdef", s.toString());
        // Start and end pairs: bold 0 to 2, italic 2 to 4, and underline and strikethrough both 4
        // to 6.
        int[] ranges = {0, 2, 2, 4, 4, 6, 4, 6};
        for (int i = 0; i < 4; i++) {
            assertEquals(ranges[2 * i], s.getSpanStart(spans[i]));
            assertEquals(ranges[2 * i + 1], s.getSpanEnd(spans[i]));
        }
        assertEquals(Typeface.BOLD, ((StyleSpan) spans[0]).getStyle());
        assertEquals(Typeface.ITALIC, ((StyleSpan) spans[1]).getStyle());

        SpannableStringBuilder line = new SpannableStringBuilder("x");
        ForegroundColorSpan red = Spans.foregroundColor(line, Color.RED);
        // appendln appends "g" and then a newline, and the span covers only "g", from 1 to 2.
        Spans.appendln(line, "g", red);
        assertEquals("xg\n", line.toString());
        assertEquals(1, line.getSpanStart(red));
        assertEquals(2, line.getSpanEnd(red));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void safeApiCallTurnsAnExceptionIntoAnError() throws Exception {
        QBCommonResultData ok = new QBCommonResultData.Success<>("好");
        // A successful result passes through as the same instance.
        assertSame(ok, call(c -> NetworkUtilsKt.safeApiCall(call -> ok, (kotlin.coroutines.Continuation) c)));
        QBCommonResultData.Error failed = (QBCommonResultData.Error) call(c -> NetworkUtilsKt.safeApiCall(call -> {
            throw new IllegalStateException("断网");
        }, (kotlin.coroutines.Continuation) c));
        // A thrown exception comes back as an Error that wraps an IOException.
        assertTrue(failed.getException() instanceof IOException);
        // The message is the fixed prefix shown, joined directly to the original exception's
        // toString with no separator.
        assertEquals("Failed to adjava.lang.IllegalStateException: 断网", failed.getException().getMessage());
    }
}
