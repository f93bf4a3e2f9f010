package com.velbedor.onekey.video.beauty.net;

import jljz.net.BaseUrlManager;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\u0018\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\u001a\u000e\u0010\u0007\u001a\u00020\u00062\u0006\u0010\b\u001a\u00020\u0003\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0003X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0003X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0005\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t"}, d2 = {"IS_DEBUG", "", "NEW_URL", "", "OTHER_URL", "bd_api", "", "getHost", "hostType", "app_oppoRelease"}, k = 2, mv = {1, 7, 1}, xi = 48)
public final class QBApiConfigKt {
    public static final boolean IS_DEBUG = false;
    public static final int NEW_URL = 2;
    public static final int OTHER_URL = 3;
    @NotNull
    public static final String bd_api = "https://aip.baidubce.com/";

    @NotNull
    public static final String getHost(int hostType) {
        String baseUrl = BaseUrlManager.instance.getBaseUrl();
        String host = "https://app-api." + baseUrl + '/';
        String testHost = "https://t-app-api." + baseUrl + '/';
        String result = null;
        if (hostType != 2) {
            if (hostType != 3) {
                host = null;
            } else {
                host = bd_api;
            }
        }
        // Any other host type leaves the host unset, which is reported as an uninitialized property
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("host");
        } else {
            result = host;
        }
        return result;
    }
}
