/*
 * Plays the mediation host's part for VivoSplashAdapter: it sets the load listener and fetch
 * timeout, then calls bidding, loading, showing and destroy, recording listener events and bid
 * results. In this test run the vivo SDK returns no fill, so every bid and load ends in an error.
 * CustomVideoWrapper is checked to pass each video report on to the wrapped Pangle object
 * unchanged, and to do nothing and return null when it wraps null.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomVideo;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.config.mediation.adapter.pangle.CustomVideoWrapper;
import app.config.mediation.adapter.vivo.VivoSplashAdapter;

/** The AnyThink host drives the vivo splash adapter over the vivo stand-in (no fill); the Pangle video wrapper. */
public class MediationAdapterTest extends AppTestBase {
    private final List<String> events = new ArrayList<>();
    private final List<ATBiddingResult> bids = new ArrayList<>();

    /** What the host does: creates the adapter and gives it its load listener and fetch timeout. */
    private VivoSplashAdapter hostedAdapter() {
        // The anonymous subclass's initializer sets the host fields before any call, as the host
        // does.
        return new VivoSplashAdapter() {{
            mFetchAdTimeout = 5000;
            mLoadListener = new LoadListener() {
                @Override
                public void onAdLoadError(String code, String msg) {
                    events.add("loadError " + code + " " + msg);
                }

                @Override
                public void onAdCacheLoaded() {
                    events.add("cacheLoaded");
                }
            };
        }};
    }

    @Test
    public void hostBidsLoadsAsksShowsAndDestroys() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VivoSplashAdapter adapter = hostedAdapter();

        // With no unit_id, the load fails at once with an empty error code.
        adapter.loadCustomNetworkAd(activity, Map.<String, Object>of("app_id", "105"), Map.of());
        assertEquals(List.of("loadError  vivo unitId is empty."), events);

        // Bidding with a unit id returns true and reports one failed bid with the message "no
        // fill". After that bid and a later load with empty maps, two no-fill load errors are
        // recorded, and the unit id u1 is kept from the bid.
        assertTrue(adapter.startBiddingRequest(activity, Map.<String, Object>of("app_id", "105", "unit_id", "u1"),
                Map.of(), (result, ad) -> bids.add(result)));
        assertEquals(1, bids.size());
        assertFalse(bids.get(0).isSuccess);
        assertEquals("no fill", bids.get(0).errorMsg);
        adapter.loadCustomNetworkAd(activity, Map.of(), Map.of());
        assertEquals(List.of("loadError  vivo unitId is empty.", "loadError -1 no fill", "loadError -1 no fill"), events);
        assertEquals("u1", adapter.getUnitId());

        assertFalse(adapter.isAdReady());
        FrameLayout container = new FrameLayout(activity);
        container.setVisibility(View.GONE);
        // Showing with no ad loaded leaves the container hidden and empty, and isAdReady stays
        // false after destroy.
        adapter.showSplashAd(activity, container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        adapter.destroy();
        assertFalse(adapter.isAdReady());
    }

    @Test
    public void biddingWithoutAnActivityIsAFailedBid() {
        VivoSplashAdapter adapter = hostedAdapter();
        // The application context is not an Activity, so the bid fails with a message naming
        // android.app.Activity, and no load listener event fires.
        adapter.startBiddingRequest(ApplicationProvider.getApplicationContext(), Map.<String, Object>of("unit_id", "u1"),
                Map.of(), (result, ad) -> bids.add(result));
        assertFalse(bids.get(0).isSuccess);
        assertTrue(bids.get(0).errorMsg, bids.get(0).errorMsg.contains("android.app.Activity"));
        assertTrue(events.isEmpty());
    }

    /**
     * Calls each of the eight report methods once with distinct arguments, so both the forwarding
     * order and the values can be checked.
     */
    private static void play(ATCustomVideo video) {
        video.reportVideoAutoStart();
        video.reportVideoStart();
        video.reportVideoPause(1200);
        video.reportVideoContinue(1200);
        video.reportVideoBreak(3000);
        video.reportVideoError(3000, 5, 1);
        video.reportVideoStartError(7, 2);
        video.reportVideoFinish();
    }

    @Test
    public void videoWrapperForwardsEachReport() {
        // Records every call made on the wrapped object and answers String-returning methods with
        // a fixed URL.
        TTFeedAd.CustomizeVideo pangle = (TTFeedAd.CustomizeVideo) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TTFeedAd.CustomizeVideo.class}, (proxy, method, args) -> {
                    events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return method.getReturnType() == String.class ? "https://v.example/1.mp4" : null;
                });
        CustomVideoWrapper wrapper = new CustomVideoWrapper(pangle);
        assertEquals("https://v.example/1.mp4", wrapper.getVideoUrl());
        play(wrapper);
        assertEquals(List.of("getVideoUrl", "reportVideoAutoStart", "reportVideoStart", "reportVideoPause[1200]",
                "reportVideoContinue[1200]", "reportVideoBreak[3000]", "reportVideoError[3000, 5, 1]",
                "reportVideoStartError[7, 2]", "reportVideoFinish"), events);

        // A wrapper around null returns a null URL and drops the reports without throwing, so
        // events stays at the nine entries recorded above.
        CustomVideoWrapper empty = new CustomVideoWrapper(null);
        assertNull(empty.getVideoUrl());
        play(empty);
        assertEquals(9, events.size());
    }
}
