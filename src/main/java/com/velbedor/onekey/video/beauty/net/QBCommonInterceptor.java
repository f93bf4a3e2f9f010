package com.velbedor.onekey.video.beauty.net;

import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import jljz.net.BaseUrlManager;
import jljz.net.config.NetConfig;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u001b\u0012\u0014\u0010\u0002\u001a\u0010\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0017R\u001c\u0010\u0002\u001a\u0010\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"Lcom/velbedor/onekey/video/beauty/net/QBCommonInterceptor;", "Lokhttp3/Interceptor;", "headMap", "", "", "", "(Ljava/util/Map;)V", "intercept", "Lokhttp3/Response;", "chain", "Lokhttp3/Interceptor$Chain;", "Companion", "app_oppoRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class QBCommonInterceptor implements Interceptor {
    @NotNull
    private static final String TAG = "okhttp";
    @NotNull
    public static final QBCommonInterceptor.Companion Companion = new QBCommonInterceptor.Companion();
    @Nullable
    private final Map<String, Object> headMap;

    public QBCommonInterceptor(@Nullable Map<String, ? extends Object> headMap) {
        this.headMap = (Map<String, Object>) headMap;
    }

    @Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"}, d2 = {"Lcom/velbedor/onekey/video/beauty/net/QBCommonInterceptor$Companion;", "", "()V", "TAG", "", "app_oppoRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
    public static final class Companion {
        private Companion() {
        }
    }

    @Override // okhttp3.Interceptor
    @RequiresApi(19)
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Response response;
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Map<String, Object> map = this.headMap;
        Intrinsics.checkNotNull(map);
        Request.Builder commonHeaders = QBReqHeaderHelper.getCommonHeaders(request, map);
        Intrinsics.checkNotNullExpressionValue(commonHeaders, "getCommonHeaders(chain.request(), headMap!!)");
        Request headerRequest = commonHeaders.build();
        try {
            response = chain.proceed(headerRequest);
        } catch (Exception e) {
            if (e instanceof UnknownHostException) {
                // The host could not be resolved: switch to the other domain and retry once
                try {
                    BaseUrlManager baseUrlManager = BaseUrlManager.instance;
                    String baseUrl = baseUrlManager.getBaseUrl();
                    baseUrlManager.setConfig(new NetConfig(Boolean.FALSE));
                    Request retryRequest = commonHeaders.url(StringsKt.replace(headerRequest.url().toString(), baseUrl, baseUrlManager.getBaseUrl(), false)).build();
                    Log.e(TAG, retryRequest.url() + "=============新的请求url==============");
                    response = chain.proceed(retryRequest);
                    Intrinsics.checkNotNull(response);
                    return response;
                } catch (QBApiException apiException) {
                    throw apiException;
                }
            }
            throw e;
        }
        Intrinsics.checkNotNull(response);
        return response;
    }
}
