/*
 * Checks which URL the agreement page loads. open starts WeActivity from an about page through
 * WebConfig.showWeb, using the intent that call launched, and loaded reads the WebView's last
 * loaded URL. The tests seed MMKV with old URLs to see whether each one is kept or replaced.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.velbedor.onekey.video.beauty.ui.mine.QBAboutUsActivity;
import com.velbedor.onekey.video.beauty.ui.webview.WeActivity;
import com.velbedor.onekey.video.beauty.ui.webview.WebConfig;
import com.velbedor.onekey.video.beauty.util.MmkvUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** WeActivity loads the agreement page for its key, fetching the agreement config when it must. */
public class AgreementPageTest extends AppTestBase {
    static final String PAGES = "https://app-api.beauty.example/pages/";

    static WeActivity open(String key, int type) {
        Activity host = Robolectric.buildActivity(QBAboutUsActivity.class).setup().get();
        WebConfig.INSTANCE.showWeb(host, key, "协议", type);
        return Robolectric.buildActivity(WeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static String loaded(WeActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void typeZeroFetchesTheConfigAndLoadsThePageForTheKey() throws Exception {
        // With type 0 the stored URL is ignored: once the config arrives, the page and the three
        // other keys hold the pages base plus key.html.
        MmkvUtil.set("privacy_agreement", "https://old.example/privacy.html");
        WeActivity page = open("privacy_agreement", 0);
        waitUntil(() -> loaded(page) != null);
        assertEquals(PAGES + "privacy_agreement.html", loaded(page));
        for (String key : new String[]{"user_agreement", "sdk_list_agreement", "detailed_list_agreement"}) {
            assertEquals(PAGES + key + ".html", MmkvUtil.getString(key));
        }
        // A back key press is expected to finish the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void otherTypesUseTheStoredUrlAndNoUrlGivesTheErrorPage() throws Exception {
        MmkvUtil.set("user_agreement", "https://old.example/user.html");
        // With type 1 and a stored URL, the page loads that URL at once, with no wait for a fetch.
        assertEquals("https://old.example/user.html", loaded(open("user_agreement", 1)));

        // With type 1 and nothing stored, the page fetches the config and loads the built URL.
        WeActivity none = open("sdk_list_agreement", 1);
        waitUntil(() -> loaded(none) != null);
        assertEquals(PAGES + "sdk_list_agreement.html", loaded(none));

        // An empty key matches no page, so the error address is loaded.
        WeActivity unknown = open("", 0);
        waitUntil(() -> loaded(unknown) != null);
        assertEquals("https://error/", loaded(unknown));
    }
}
