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

import ua77c.uaaad.ua759_2;
import ua77c.uaaad.ua89c_2;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u001d\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u0003H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0006J'\u0010\u0007\u001a\u00020\b2\u0014\b\u0001\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00010\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ'\u0010\r\u001a\u00020\b2\u0014\b\u0001\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00010\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ'\u0010\u000e\u001a\u00020\b2\u0014\b\u0001\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00010\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ!\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u000b0\u00032\b\b\u0001\u0010\t\u001a\u00020\u0010H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0011J'\u0010\u0012\u001a\u00020\b2\u0014\b\u0001\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00010\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ'\u0010\u0013\u001a\u00020\b2\u0014\b\u0001\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u00010\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\fJ!\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00150\u00032\b\b\u0001\u0010\u0016\u001a\u00020\u0017H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0018\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0019"}, d2 = {"Lcom/velbedor/onekey/video/beauty/net/QBApiService;", "", "getAgreementConfig", "Lcom/velbedor/onekey/video/beauty/net/QBCommonResult;", "", "Lcom/velbedor/onekey/video/beauty/bean/QBAgreementConfig;", "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getColourize", "Lcom/velbedor/onekey/video/beauty/bean/QBComic;", "map", "", "", "(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getContrastEnhance", "getDehaze", "getFeedResult", "Lcom/velbedor/onekey/video/beauty/bean/Feedback;", "(Lcom/velbedor/onekey/video/beauty/bean/Feedback;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getSelfieAnime", "getStyleTranse", "getUpdate", "Lcom/velbedor/onekey/video/beauty/bean/QBUpdateBean;", "body", "Lcom/velbedor/onekey/video/beauty/bean/QBUpdateRequest;", "(Lcom/velbedor/onekey/video/beauty/bean/QBUpdateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "app_oppoRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public interface QBApiService {
    @POST("gj_app/v1/protocol/config/getConfig.json")
    @Nullable
    Object getAgreementConfig(@NotNull Continuation<? super QBCommonResult<List<QBAgreementConfig>>> continuation);

    @ua89c_2
    @POST("rest/2.0/image-process/v1/colourize")
    @Nullable
    Object getColourize(@ua759_2 @NotNull Map<String, Object> map, @NotNull Continuation<? super QBComic> continuation);

    @ua89c_2
    @POST("rest/2.0/image-process/v1/contrast_enhance")
    @Nullable
    Object getContrastEnhance(@ua759_2 @NotNull Map<String, Object> map, @NotNull Continuation<? super QBComic> continuation);

    @ua89c_2
    @POST("rest/2.0/image-process/v1/dehaze")
    @Nullable
    Object getDehaze(@ua759_2 @NotNull Map<String, Object> map, @NotNull Continuation<? super QBComic> continuation);

    @POST("gj_app/v1/feedback/add.json")
    @Nullable
    Object getFeedResult(@Body @NotNull Feedback feedback, @NotNull Continuation<? super QBCommonResult<String>> continuation);

    @ua89c_2
    @POST("rest/2.0/image-process/v1/selfie_anime")
    @Nullable
    Object getSelfieAnime(@ua759_2 @NotNull Map<String, Object> map, @NotNull Continuation<? super QBComic> continuation);

    @ua89c_2
    @POST("rest/2.0/image-process/v1/style_trans")
    @Nullable
    Object getStyleTranse(@ua759_2 @NotNull Map<String, Object> map, @NotNull Continuation<? super QBComic> continuation);

    @POST("gj_app/v1/configInfo/list.json")
    @Nullable
    Object getUpdate(@Body @NotNull QBUpdateRequest body, @NotNull Continuation<? super QBCommonResult<QBUpdateBean>> continuation);
}
