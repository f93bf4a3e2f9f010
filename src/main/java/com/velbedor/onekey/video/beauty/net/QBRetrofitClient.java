/*
 * Builds a Retrofit implementation of QBApiService for one host type, created lazily on the first
 * getService() call and then reused. The OkHttp client behind it stacks three interceptors. The
 * first carries a map of common header values, taken once when the client is built. The second is
 * a basic OkHttp logger. The third reads each response body fully and replaces it with an
 * in-memory copy.
 */
package com.velbedor.onekey.video.beauty.net;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.velbedor.onekey.video.beauty.util.MmkvUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class QBRetrofitClient {
    private static final int TIME_OUT = 20;
    @org.jetbrains.annotations.NotNull()
    public static final com.velbedor.onekey.video.beauty.net.QBRetrofitClient.Companion Companion = new Companion();
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy service$delegate;
    @android.annotation.SuppressLint(value = {"BinaryOperationInTimber"})
    @org.jetbrains.annotations.NotNull()
    private final okhttp3.Interceptor mLoggingInterceptor;
    
    public QBRetrofitClient(int hostType) {
        super();
        // The host type is captured here, but no client or service is built until getService()
        // first reads the lazy value; later calls return that same instance.
        service$delegate = LazyKt.lazy(() -> getService(QBApiService.class, hostType));
        // reads the whole body and hands on a fresh copy of it
        mLoggingInterceptor = chain -> {
            // The request goes on unchanged; only the response is rewritten.
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            MediaType contentType = body != null ? body.contentType() : null;
            // string() reads the body to its end and closes it, so the response is rebuilt with a
            // new body holding the same text and content type.
            String content = body != null ? body.string() : null;
            return response.newBuilder()
                    .body(content != null ? ResponseBody.create(content, contentType) : null)
                    .build();
        };
    }
    
    private final okhttp3.OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order they are added. The common-header interceptor sees the
        // request first, and the body-copying one sits closest to the network.
        builder.addInterceptor(new QBCommonInterceptor(getCommonHeadParams()))
                .addInterceptor(loggingInterceptor)
                .addInterceptor(mLoggingInterceptor);
        // Connecting may take up to 10 seconds, while each read or write may take up to TIME_OUT
        // (20) seconds.
        builder.connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        return builder.build();
    }
    
    @org.jetbrains.annotations.Nullable()
    public java.util.Map<java.lang.String, java.lang.Object> getCommonHeadParams() {
        // The values are read when getClient() runs, so reqtime holds the client's build time, not
        // each request's time.
        Map<String, Object> params = new HashMap<>();
        String brand = DeviceUtils.getManufacturer().toLowerCase();
        long reqTime = System.currentTimeMillis();
        // Dots are stripped from the version name, so "1.2.3" becomes 123. A name with any other
        // non-digit makes parseInt throw.
        int appVersion = Integer.parseInt(AppUtils.getAppVersionName().replace(".", ""));
        params.put("brand", brand);
        params.put("reqtime", reqTime);
        params.put("reqAppSource", "sd_xj_yjspmy");
        params.put("appver", appVersion);
        params.put("reqimei", "");
        String channel = MmkvUtil.getString("dst_chl");
        // A missing stored channel is sent as an empty string.
        params.put("channel", channel != null ? channel : "");
        return params;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.velbedor.onekey.video.beauty.net.QBApiService getService() {
        return (QBApiService) service$delegate.getValue();
    }
    
    public final <S extends java.lang.Object>S getService(@org.jetbrains.annotations.NotNull()
    java.lang.Class<S> serviceClass, int hostType) {
        // Each call builds a new OkHttp client and Retrofit instance; only the lazy service above
        // is shared.
        return new Retrofit.Builder()
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(QBApiConfigKt.getHost(hostType))
                .build()
                .create(serviceClass);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
