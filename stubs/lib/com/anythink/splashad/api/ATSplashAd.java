// Stand-in for the AnyThink SDK's ATSplashAd: no ad network, so no splash ad is ever ready.
package com.anythink.splashad.api;

import android.content.Context;

public class ATSplashAd {
    public ATSplashAd(Context context, String placementId, Object listener) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
    }
}
