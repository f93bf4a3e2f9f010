// Stand-in for the Pangle SDK's TTFeedAd: only its custom-video report interface.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoAutoStart();

        void reportVideoBreak(long playProgress);

        void reportVideoContinue(long playProgress);

        void reportVideoError(long playProgress, int playErrCode, int retryCnt);

        void reportVideoFinish();

        void reportVideoPause(long playProgress);

        void reportVideoStart();

        void reportVideoStartError(int playErrCode, int retryCnt);
    }
}
