/*
 * Copies a request into a builder, sets each entry of a header map on it, and keeps the original
 * method and body.
 */
package com.velbedor.onekey.video.beauty.net;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Map;
import java.util.Objects;

import okhttp3.Request;

public class QBReqHeaderHelper {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Request.Builder getCommonHeaders(Request request, Map<String, Object> headMap) {
        if (request == null) {
            return null;
        }
        Request.Builder builder = request.newBuilder();
        if (headMap != null && headMap.size() > 0) {
            for (String key : headMap.keySet()) {
                Object value = headMap.get(key);
                // A null value throws NullPointerException rather than being skipped, and header()
                // replaces any existing header with that name.
                Objects.requireNonNull(value);
                builder.header(key, value.toString());
            }
        }
        builder.method(request.method(), request.body());
        return builder;
    }
}
