// Stand-in for the AnyThink SDK's ATCustomVideo: video playback reports of a custom native ad.
package com.anythink.core.api;

public interface ATCustomVideo {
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
