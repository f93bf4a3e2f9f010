/*
 * Declares Retrofit POST endpoints as suspending calls: each method takes a Continuation and
 * returns Object, so a Kotlin coroutine suspends until the response is parsed into the typed
 * result. The gj_app/v1 paths wrap their results in QBCommonResult, while the
 * rest/2.0/image-process/v1 paths take form-encoded field maps and return QBComic directly.
 */
package com.velbedor.onekey.video.beauty.net;

import com.velbedor.onekey.video.beauty.bean.Feedback;
import com.velbedor.onekey.video.beauty.bean.QBAgreementConfig;
import com.velbedor.onekey.video.beauty.bean.QBComic;
import com.velbedor.onekey.video.beauty.bean.QBUpdateBean;
import com.velbedor.onekey.video.beauty.bean.QBUpdateRequest;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QBApiService {
    @POST("gj_app/v1/protocol/config/getConfig.json")
    Object getAgreementConfig(@NotNull Continuation<? super QBCommonResult<List<QBAgreementConfig>>> continuation);

    /**
     * Each map entry becomes one form field, written from its value's string form; Retrofit
     * rejects a null map, key or value.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/colourize")
    Object getColourize(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<? super QBComic> continuation);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/contrast_enhance")
    Object getContrastEnhance(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<? super QBComic> continuation);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/dehaze")
    Object getDehaze(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<? super QBComic> continuation);

    /**
     * The Feedback object is serialized as the whole request body by the converter the Retrofit
     * instance was built with.
     */
    @POST("gj_app/v1/feedback/add.json")
    Object getFeedResult(@Body @NotNull Feedback feedback, @NotNull Continuation<? super QBCommonResult<String>> continuation);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/selfie_anime")
    Object getSelfieAnime(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<? super QBComic> continuation);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/style_trans")
    Object getStyleTranse(@FieldMap @NotNull Map<String, Object> map, @NotNull Continuation<? super QBComic> continuation);

    /**
     * The request object is sent as the JSON-or-other body chosen by the configured converter, not
     * as form fields.
     */
    @POST("gj_app/v1/configInfo/list.json")
    Object getUpdate(@Body @NotNull QBUpdateRequest body, @NotNull Continuation<? super QBCommonResult<QBUpdateBean>> continuation);
}
