package com.velbedor.onekey.video.beauty.ui.camera;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0011\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016\u00a8\u0006\u0004", d2 = {"com/velbedor/onekey/video/beauty/ui/camera/QBResultCameraActivity$initD$1$1", "Lcom/velbedor/onekey/video/beauty/dialog/QBQuitTipDialog$OnSelectQuitListener;", "sure", "", "app_oppoRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class FinishOnSureListener implements com.velbedor.onekey.video.beauty.dialog.QBQuitTipDialog.OnSelectQuitListener {
    public final com.velbedor.onekey.video.beauty.ui.camera.QBResultCameraActivity activity;
    
    public FinishOnSureListener(com.velbedor.onekey.video.beauty.ui.camera.QBResultCameraActivity activity) {
        super();
        this.activity = activity;
    }
    
    @java.lang.Override()
    public void sure() {
        activity.finish();
    }
}
