/*
 * Connects the vivo splash SDK to the mediation framework's custom splash adapter. Both entry
 * points copy app_id and unit_id from serverExtra into fields and initialize the SDK through
 * LuckHelper, then call loadBiddingAd, which builds a UnifiedVivoSplashAd whose listener reports
 * load, bid, show, click and dismiss events to the framework's listeners. In the bidding path the
 * load waits for init success and the ready callback reports a price as a bid result. In the plain
 * load path init gets no callback and the load starts at once. The loaded view sits in adView
 * until showSplashAd places it, and skip, time-over or destroy clear it.
 */
package app.config.mediation.adapter.vivo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.gzh.luck.LuckHelper;
import com.gzh.luck.listener.VivoInitCallback;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.util.Map;

public class VivoSplashAdapter extends CustomSplashAdapter {

    /**
     * Set only by onAdReady and cleared by skip, time-over or destroy, so it is non-null only
     * while a loaded ad is still showable.
     */
    private View adView;

    private static final String TAG = VivoSplashAdapter.class.getSimpleName();
    /**
     * Replaced on every loadBiddingAd call; onAdReady reads its price and sends the win
     * notification through it.
     */
    private UnifiedVivoSplashAd splashAd;

    /**
     * Stays the empty string when serverExtra never supplies unit_id; only loadCustomNetworkAd
     * rejects that case.
     */
    private String unitId = "";

    private String appId = "";


    /**
     * @param serverExtra {"app_id":"xxxxx","unit_id":"xxxxxx"}
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        Log.e(VivoSplashAdapter.TAG,"startBiddingRequest---");
        // A key present with a null value makes toString throw inside the try, and the rest is
        // skipped. For example, a null app_id leaves both fields at their previous values even if
        // unit_id is valid.
        try {
            if (serverExtra.containsKey("app_id")) {
                appId = serverExtra.get("app_id").toString();
            }

            if (serverExtra.containsKey("unit_id")) {
                unitId = serverExtra.get("unit_id").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Init gets the application context, but loadBiddingAd below gets the original context
        // because it needs an Activity.
        LuckHelper.INSTANCE.initVivoSdk(context.getApplicationContext(), appId, new VivoInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    //request bidding
                    loadBiddingAd(context, biddingListener);
                } catch (Throwable throwable) {
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(throwable.getMessage()), null);
                    }
                }
            }

            @Override
            public void onFail(@Nullable String msg) {
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(msg), null);
                }
            }


        });
        // True only means the request started; the outcome arrives later through biddingListener,
        // from init failure, load failure or onAdReady.
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtras) {
        Log.e(TAG,"loadCustomNetworkAd---");
        try {
            if (serverExtra.containsKey("app_id")) {
                appId = serverExtra.get("app_id").toString();
            }

            if (serverExtra.containsKey("unit_id")) {
                unitId = serverExtra.get("unit_id").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reports the error with an empty code and returns before touching the SDK.
        if (TextUtils.isEmpty(unitId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "vivo unitId is empty.");
            }
            return;
        }
        // With a null callback the init result is not observed; the load below starts immediately
        // on this thread.
        LuckHelper.INSTANCE.initVivoSdk(context.getApplicationContext(), appId, null);
        //loading ads
        loadBiddingAd(context, null);

    }

    /**
     * Kiểm tra xem quảng cáo có sẵn sàng để hiển thị hay không
     */
    @Override
    public boolean isAdReady() {
        // splashAd exists as soon as a load starts, so adView is what tells a pending or failed
        // load apart from a ready one.
        return splashAd != null && adView != null;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            // Hiding and dropping the view makes isAdReady false from here on.
            adView.setVisibility(View.GONE);
            adView = null;
        }

        if (splashAd != null) {
            // The field is not cleared after destroy; readiness still reads false because adView
            // is already null.
            splashAd.destroy();
        }

    }

    /**
     * Trả về ID của ad được loading
     */
    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public void showSplashAd(Activity activity, ViewGroup viewGroup) {
        // Without a loaded view this does nothing; otherwise any existing children of viewGroup
        // are replaced by the ad view.
        if (adView != null) {
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        }
    }

    /**
     * @return Tên network sdk
     */
    @Override
    public String getNetworkName() {
        return "vivo";
    }

    @Override
    public String getNetworkSdkVersion() {
        return "5.8.3.1";
    }

    private void loadBiddingAd(Context context, ATBiddingListener biddingListener) {
        UnifiedVivoSplashAdListener vivoSplashAdListener = new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdShow();
                }
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                // Skip and time-over both hide and clear the view and then report one dismiss, so
                // the framework cannot tell them apart.
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                    adView = null;
                }
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdClicked();
                }
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: " + vivoAdError.getMsg());
                // In the bidding path the failure reaches both listeners: a failed bid and a load
                // error.
                if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(vivoAdError.getMsg()), null);
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("" + vivoAdError.getCode(), "" + vivoAdError.getMsg());
                }
            }

            @Override
            public void onAdReady(@NonNull View view) {
                Log.d(TAG, "onAdReady");
                adView = view;
                //call back bidding price
                if (splashAd.getPrice() > 0 || !TextUtils.isEmpty(splashAd.getPriceLevel())) {
                    if (biddingListener != null) {
                        // The win notification uses the ad's own price, and only the bidding path
                        // sends it.
                        splashAd.sendWinNotification(splashAd.getPrice());
                        // The token is appId followed by the current milliseconds, for example
                        // appId "a1" at 5000 ms gives "a15000".
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(splashAd.getPrice(), appId + System.currentTimeMillis(), null, ATAdConst.CURRENCY.RMB_CENT), null);
                    }
                } else if (biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("no price"), null);
                }
                //ad cache success
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onAdTimeOver() {
                Log.d(TAG, "onAdTimeOver");
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                    adView = null;
                }
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }
        };

        AdParams.Builder builder = new AdParams.Builder(unitId);
        // mFetchAdTimeout comes from the framework base class.
        builder.setFetchTimeout(mFetchAdTimeout);
        int orientation = 1;
        builder.setSplashOrientation(orientation);

        AdParams adParams = builder.build();
        // A context that is not an Activity throws ClassCastException here; in the bidding path
        // the catch in onSuccess turns it into a failed bid.
        splashAd = new UnifiedVivoSplashAd((Activity)context, vivoSplashAdListener, adParams);
        // splashAd is assigned before loadAd, so the listener's onAdReady can read its price.
        splashAd.loadAd();
    }
}
