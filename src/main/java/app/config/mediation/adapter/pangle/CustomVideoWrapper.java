/*
 * Adapts a feed ad's customizable video object to the mediation layer's custom video interface by
 * passing the video URL lookup and each playback report straight to the wrapped object. Each
 * method checks the wrapped reference for null first, so a wrapper built with null makes every
 * report do nothing and returns null for the URL. The field is public and is read again on each
 * call, so replacing it redirects later calls.
 */
package app.config.mediation.adapter.pangle;

import com.anythink.core.api.ATCustomVideo;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class CustomVideoWrapper implements ATCustomVideo {

    /**
     * Wrapped target of all calls; may be null.
     */
    public TTFeedAd.CustomizeVideo customizeVideo;

    public CustomVideoWrapper(TTFeedAd.CustomizeVideo customizeVideo) {
        this.customizeVideo = customizeVideo;
    }

    @Override
    public String getVideoUrl() {
        return null == customizeVideo ? null : customizeVideo.getVideoUrl();
    }

    @Override
    public void reportVideoAutoStart() {
        if (null != customizeVideo)
            customizeVideo.reportVideoAutoStart();
    }

    @Override
    public void reportVideoBreak(long playProgress) {
        // playProgress is forwarded unchanged, with no unit conversion or range check in this
        // class.
        if (null != customizeVideo)
            customizeVideo.reportVideoBreak(playProgress);
    }

    @Override
    public void reportVideoContinue(long playProgress) {
        if (null != customizeVideo)
            customizeVideo.reportVideoContinue(playProgress);
    }

    @Override
    public void reportVideoError(long playProgress, int playErrCode, int retryCnt) {
        if (null != customizeVideo)
            customizeVideo.reportVideoError(playProgress, playErrCode, retryCnt);
    }

    @Override
    public void reportVideoFinish() {
        if (null != customizeVideo)
            customizeVideo.reportVideoFinish();
    }

    @Override
    public void reportVideoPause(long playProgress) {
        if (null != customizeVideo)
            customizeVideo.reportVideoPause(playProgress);
    }

    @Override
    public void reportVideoStart() {
        if (null != customizeVideo)
            customizeVideo.reportVideoStart();
    }

    @Override
    public void reportVideoStartError(int playErrCode, int retryCnt) {
        if (null != customizeVideo)
            customizeVideo.reportVideoStartError(playErrCode, retryCnt);
    }

}
