// Stand-in for the AnyThink SDK's CustomSplashAdapter: base of a custom splash network adapter.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATBiddingListener;

import java.util.Map;

public abstract class CustomSplashAdapter {
    public interface LoadListener {
        void onAdLoadError(String code, String msg);

        void onAdCacheLoaded();
    }

    public interface ImpressionListener {
        void onSplashAdShow();

        void onSplashAdDismiss();

        void onSplashAdClicked();
    }

    protected LoadListener mLoadListener;
    protected ImpressionListener mImpressionListener;
    protected int mFetchAdTimeout;

    public abstract boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtras, ATBiddingListener biddingListener);

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtras);

    public abstract boolean isAdReady();

    public abstract void destroy();

    public abstract String getUnitId();

    public abstract void showSplashAd(Activity activity, ViewGroup viewGroup);

    public abstract String getNetworkName();

    public abstract String getNetworkSdkVersion();
}
