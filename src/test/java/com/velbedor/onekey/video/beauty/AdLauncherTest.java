/*
 * Calls every LuckAdLauncher entry point with ads turned off and records, in order, which
 * callbacks fire. callback builds a dynamic proxy that logs each YResultCallBack method with its
 * arguments, and mark builds a Function0 that logs only its name. Both append to the shared calls
 * list.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gzh.base.mode.LuckTypeId;
import com.gzh.luck.listener.YResultCallBack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ad.launch.LuckAdLauncherKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** With ads off on the ad SDK stand-in each placement ends in its closed / no-review callback; the helpers. */
public class AdLauncherTest extends AppTestBase {
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private YResultCallBack callback(String name) {
        // Each invoked method is logged as name.method[args]; for example, onAdClose with an empty
        // string and null gives insert.onAdClose[, null].
        return (YResultCallBack) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{YResultCallBack.class},
                (proxy, method, args) -> {
                    calls.add(name + "." + method.getName() + Arrays.toString(args));
                    return null;
                });
    }

    private Function0<Unit> mark(String name) {
        return () -> {
            calls.add(name);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void placementsEndInTheirAdsOffCallbacks() {
        FrameLayout group = new FrameLayout(activity);
        // The container starts GONE, and the final checks show that no placement made it visible
        // or added a child view.
        group.setVisibility(View.GONE);
        // The map is copied into a HashMap because Map.of alone is immutable and would throw if
        // preloadAd changed it.
        Map<String, LuckTypeId> ids = new HashMap<>(Map.of("1", LuckTypeId.REWARD));

        LuckAdLauncherKt.preloadSplash(activity);
        LuckAdLauncherKt.preloadInsert(activity);
        LuckAdLauncherKt.preloadReward(activity);
        LuckAdLauncherKt.preloadNative(activity);
        LuckAdLauncherKt.preloadAd(activity, ids);
        LuckAdLauncherKt.showSplashAd(activity, group, mark("splashFinished"), mark("splashNoReview"));
        LuckAdLauncherKt.showInterstitial2(activity, false, callback("insert"));
        LuckAdLauncherKt.showInterstitialAll(activity, true, callback("insertAll"));
        LuckAdLauncherKt.showInterstitialWithListener(activity, false, (s, info) -> calls.add("listener[" + s + ", " + info + "]"));
        LuckAdLauncherKt.showRewardAd(activity, true, ecpm -> { calls.add("reward " + ecpm); return Unit.INSTANCE; }, callback("reward"));
        // Neither ecpm lambda fires. With the flag false this call adds nothing, while the true
        // call records only onAdClose.
        LuckAdLauncherKt.showRewardAd(activity, false, ecpm -> { calls.add("silent " + ecpm); return Unit.INSTANCE; }, callback("silent"));
        LuckAdLauncherKt.showXNAd(activity, group, mark("nativeFinished"), mark("nativeNoReview"), false);
        // With the last argument true, showXNAd records nothing, unlike the false call, which
        // reaches nativeNoReview.
        LuckAdLauncherKt.showXNAd(activity, group, mark("encryptedFinished"), mark("encryptedNoReview"), true);
        LuckAdLauncherKt.setAdBanner(activity, group, true, false);
        LuckAdLauncherKt.showDeepVideoAd(activity);

        // The list must equal this sequence exactly, so an extra, missing or reordered callback
        // fails the test.
        assertEquals(List.of("splashNoReview", "insert.onAdClose[, null]", "insertAll.onAdClose[, null]",
                "listener[, null]", "reward.onAdClose[, null]", "nativeNoReview"), calls);
        assertEquals(View.GONE, group.getVisibility());
        assertEquals(0, group.getChildCount());
    }

    @Test
    public void countDownMarginAndTextHelpers() {
        // The 1000 ms countdown is checked at 900 ms, when nothing has fired, and again at 1000
        // ms, when timeUp has fired once.
        LuckAdLauncherKt.setCountTime(1000, mark("timeUp"));
        LuckAdLauncherKt.showDeepVideoAdDelayed(activity);
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertTrue(calls.isEmpty());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("timeUp"), calls);
        // Idling another second adds no entry, so the timer fires only once and the delayed show
        // calls record nothing.
        LuckAdLauncherKt.showRewardDelayed(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("timeUp"), calls);

        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        // The params are 10 by 10 with zero margins, and an argument of 20 is expected to give a
        // bottom margin of 30.
        LuckAdLauncherKt.setViewMarginBottom(view, 20);
        assertEquals(30, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin);
        // Afterwards only the top margin is set: the earlier bottom margin of 30 is expected to be
        // back at 0.
        LuckAdLauncherKt.setTitleCardMarginTop(15, view);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertEquals(List.of(0, 15, 0, 0), List.of(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin));
        LuckAdLauncherKt.setVisible(false, view);
        assertEquals(View.GONE, view.getVisibility());
        LuckAdLauncherKt.setVisible(true, view);
        assertEquals(View.VISIBLE, view.getVisibility());

        assertEquals("已领取88金币", LuckAdLauncherKt.stringFormat("已领取%s金币", "88"));
        assertEquals(0xFFE0245E, LuckAdLauncherKt.color(view, R.color.colorPrimary));
        assertEquals(0xFFFFFFFF, LuckAdLauncherKt.color(activity, R.color.color_ffffff));
    }
}
