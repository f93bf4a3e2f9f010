// Stand-in for the vivo ad SDK's UnifiedVivoSplashAd: no ad network, so every load reports no fill.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdFailed(new VivoAdError(-1, "no fill"));
    }

    public void destroy() {
    }

    public int getPrice() {
        return -1;
    }

    public String getPriceLevel() {
        return null;
    }

    public void sendWinNotification(int price) {
    }
}
