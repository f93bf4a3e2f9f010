// Stand-in for the AnyThink SDK's ATBiddingListener: receives a custom adapter's bid result.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, Object baseAd);
}
