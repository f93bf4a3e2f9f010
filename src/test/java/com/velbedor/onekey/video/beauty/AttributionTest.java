/*
 * Drives the attribution layer against its server and checks what it stores in MMKV and which
 * callbacks fire. The recorder proxy appends each interface call's name and arguments to the
 * shared calls list, and some tests compare that list whole. run blocks on a suspending task, so
 * its effects can be asserted right after it returns. Timed steps advance the Robolectric main
 * looper by exact amounts, so each pair of assertions pins a delay boundary. Tests that need a
 * stored fid call registered first, which waits for initSdkConfig's background work to write one.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.gzh.base.data.TokenBean;
import com.gzh.base.ext.XCallback;
import com.gzh.base.yok.YOkCallBack;
import com.gzh.base.yok.YTrackTagCallBack;
import com.gzh.base.yuts.YMmkvUtils;
import com.velbedor.onekey.video.beauty.app.QBMyApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.yok.ConfigReportAction;
import app.net.yok.DeviceBlackTask;
import app.net.yok.IpRegionHttpTaskKt;
import app.net.yok.TokenCallback;
import app.net.yok.TrackTagsTask;
import app.net.yok.YOk;
import app.net.yok.YOkGetTokenKt;
import app.net.yok.YOkReqSwitchKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The attribution layer against the attribution replacement server. Error paths come from a request that
 * cannot be sent (a NaN value, which JSON cannot carry) or from a caller's callback that throws.
 */
public class AttributionTest extends AppTestBase {
    /**
     * Every recorder proxy in a test writes here in call order; JUnit builds a new instance for
     * each test, so the list starts empty.
     */
    private final List<String> calls = new ArrayList<>();
    private final QBMyApplication app = ApplicationProvider.getApplicationContext();

    /**
     * Builds a dynamic proxy for any interface and logs each call as its method name plus
     * Arrays.toString of its arguments, so success(x) logs "success[x]" and a call with no
     * arguments logs just "success". The proxy returns null, so it fits only methods that return
     * void or an object.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    /** Runs a suspending task as its caller's coroutine would, until it ends. */
    private static void run(Function2<CoroutineScope, Continuation<? super Unit>, Object> task) throws InterruptedException {
        // runBlocking with an empty context holds the calling thread until the task and its child
        // coroutines finish, so the task's writes are visible once run returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
    }

    /**
     * The wait ends as soon as any fid is stored, an empty string included.
     */
    private void registered() throws InterruptedException {
        app.initSdkConfig();
        waitUntil(() -> YMmkvUtils.getString("fid") != null);
    }

    @Test
    public void initSdkConfigRegistersTheDevice() throws Exception {
        registered();
        String fid = YMmkvUtils.getString("fid");
        // A registered fid is 16 lowercase hex characters, and reg_info carries the same fid in
        // its JSON.
        assertTrue(fid, fid.matches("[0-9a-f]{16}"));
        assertEquals(fid, new JSONObject(YMmkvUtils.getString("reg_info")).getString("fid"));
        long first = YMmkvUtils.getLong("bt_rigst_pop_first_time");
        assertTrue(first > 0);

        // Clearing the fid forces a second registration; the server must hand back the same fid,
        // and the first-time stamp must not move.
        YMmkvUtils.set("fid", "");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        app.initSdkConfig();
        // An empty fid would end the earlier wait at once, so this wait needs a non-empty value.
        waitUntil(() -> !YMmkvUtils.getString("fid").isEmpty());
        assertEquals(fid, YMmkvUtils.getString("fid"));
        assertEquals(first, YMmkvUtils.getLong("bt_rigst_pop_first_time"));
    }

    @Test
    public void failedRegistrationRetriesAfterFiveSeconds() throws Exception {
        registered();
        List<String> results = new ArrayList<>();
        // The first successful call throws, and the layer turns that into an error and retries.
        // Trace: result 1 is "successful"; nothing more arrives by 4.9 s; at 5.0 s the retry
        // message with the exception class arrives; the retry then adds "successful" as result 3.
        YOk.INSTANCE.deviceActive2(new XCallback() {
            @Override
            public void successful(JSONObject json) {
                results.add("successful");
                // Only the first call throws, so the retry can complete.
                if (results.size() == 1) throw new IllegalStateException("caller failed");
            }

            @Override
            public void error(String msg) {
                results.add(msg);
            }
        });
        waitUntil(() -> results.size() == 1);
        // Advancing 4.9 s and then 0.1 s pins the retry delay at exactly five seconds.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertEquals(1, results.size());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(results.get(1), results.get(1).startsWith("设备注册初始化失败3,正在重试java.lang.IllegalStateException"));
        waitUntil(() -> results.size() == 3);
        assertEquals("successful", results.get(2));
    }

    @Test
    public void blacklistTagsTokenAndIpRegion() throws Exception {
        YOkCallBack black = recorder(YOkCallBack.class);
        // With no black key, device_black becomes false; the default true passed to getBoolean
        // makes an unwritten key fail this check. black true stores true. A NaN cannot be put into
        // JSON, so that request fails, error fires and the stored flag stays true. Each of the
        // three runs ends with finish, whether it succeeded or failed.
        run((scope, c) -> new DeviceBlackTask(black, Map.of("fid", "f1")).invoke(c));
        assertFalse(YMmkvUtils.getBoolean("device_black", true));
        run((scope, c) -> new DeviceBlackTask(black, Map.of("fid", "f1", "black", true)).invoke(c));
        assertTrue(YMmkvUtils.getBoolean("device_black"));
        run((scope, c) -> new DeviceBlackTask(black, Map.of("fid", "f1", "black", Double.NaN)).invoke(c));
        assertTrue(YMmkvUtils.getBoolean("device_black"));
        assertEquals(List.of("success", "finish", "success", "finish", "error", "finish"), calls);

        List<Object> tags = new ArrayList<>();
        YTrackTagCallBack tagged = new YTrackTagCallBack() {
            @Override
            public void success(JSONObject json) {
                tags.add(json.optString("tag"));
            }

            @Override
            public void error(String msg) {
                // Records only whether the message names NaN, not its full text.
                tags.add(msg.contains("NaN"));
            }
        };
        run((scope, c) -> new TrackTagsTask(tagged, Map.of("fid", "f1", "tag", "new_user")).invoke(c));
        // This request carries no fid, and its NaN tag makes it fail before it is sent.
        run((scope, c) -> new TrackTagsTask(tagged, Map.of("tag", Double.NaN)).invoke(c));
        assertEquals(List.of("new_user", true), tags);

        List<Object> tokens = new ArrayList<>();
        TokenCallback token = new TokenCallback() {
            @Override
            public void success(TokenBean bean) {
                tokens.add(bean);
            }

            @Override
            public void error() {
                tokens.add("error");
            }
        };
        // A good request delivers a TokenBean; a NaN fid ends in error() with no argument.
        run((scope, c) -> YOkGetTokenKt.getToken(token, Map.of("fid", "f1"), c));
        run((scope, c) -> YOkGetTokenKt.getToken(token, Map.of("fid", Double.NaN), c));
        assertTrue(tokens.get(0) instanceof TokenBean);
        assertEquals("error", tokens.get(1));

        List<Boolean> limited = new ArrayList<>();
        // An empty map stores region "1" and reports true. A map with an ip stores "0", reports
        // false and stamps register_fid_time. A NaN ip fails, reports true and leaves the stored
        // region at "0".
        run((scope, c) -> IpRegionHttpTaskKt.IpRegionHttpTask(limited::add, new HashMap<>(), c));
        assertEquals("1", YMmkvUtils.getString("base_ip_region"));
        run((scope, c) -> IpRegionHttpTaskKt.IpRegionHttpTask(limited::add, new HashMap<>(Map.of("ip", "8.8.8.8")), c));
        assertEquals("0", YMmkvUtils.getString("base_ip_region"));
        assertTrue(YMmkvUtils.getLong("register_fid_time") > 0);
        run((scope, c) -> IpRegionHttpTaskKt.IpRegionHttpTask(limited::add, new HashMap<>(Map.of("ip", Double.NaN)), c));
        assertEquals("0", YMmkvUtils.getString("base_ip_region"));
        assertEquals(List.of(true, false, true), limited);
    }

    @Test
    public void switchConfigFromTheServerOrTheLocalStrategy() throws Exception {
        registered();
        // Turns on debug logging, so the request body appears under the YOk log tag.
        YMmkvUtils.set("app_is_log_debug", true);
        List<Object> entries = new ArrayList<>();
        // A failed request still gives the callback one entry and writes nothing to switch_data.
        run((scope, c) -> YOkReqSwitchKt.reqSwitch(entries::add, Map.of("flags", Double.NaN), c));
        assertEquals(1, entries.size());
        assertNull(YMmkvUtils.getString("switch_data"));

        // ConfigReportAction with flags 3 reaches the server. Its answer, an empty object, is
        // stored, and the logged request shows the app source and the flags.
        new ConfigReportAction(3, entries::add).invoke();
        waitUntil(() -> entries.size() == 2);
        assertEquals("{}", YMmkvUtils.getString("switch_data"));
        String logged = ShadowLog.getLogsForTag("YOk").get(0).msg;
        assertTrue(logged, logged.contains("\"app_source\":\"YOUR_APP_CODE\"") && logged.contains("\"flags\":3"));
    }

    @Test
    public void attributionPollRegisterIdPollAndHeartbeat() throws Exception {
        YOkCallBack plan = recorder(YOkCallBack.class);
        // While key_is_gy is unset, checkAdPlan with 0 produces nothing over 3 s. Once the key is
        // set, a call with 179 gives finish within 1 s.
        YOk.INSTANCE.checkAdPlan(plan, 0);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(calls.isEmpty());
        YMmkvUtils.set("key_is_gy", true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        YOk.INSTANCE.checkAdPlan(plan, 179);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("finish"), calls);

        List<Boolean> waiting = new ArrayList<>();
        // With no fid, initFid reports true after exactly 3 s: nothing at 2.9 s, true at 3.0 s.
        // When a fid is written during the wait, the second call reports false within 100 ms of
        // the write.
        YOk.INSTANCE.initFid(0, waiting::add);
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertTrue(waiting.isEmpty());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of(true), waiting);
        YOk.INSTANCE.initFid(0, waiting::add);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        YMmkvUtils.set("fid", "f1");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of(true, false), waiting);

        // The first heartbeat comes at 60 minutes and the next one an hour later; both are counted
        // from their log lines.
        YOk.INSTANCE.startTrackKeepHeart();
        ShadowLooper.idleMainLooper(59, TimeUnit.MINUTES);
        assertEquals(0, heartbeats());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        waitUntil(() -> heartbeats() == 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        waitUntil(() -> heartbeats() == 2);
    }

    /**
     * Counts log lines of any tag that contain the heartbeat report with status 200.
     */
    private static long heartbeats() {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains("心跳上报 200")).count();
    }
}
