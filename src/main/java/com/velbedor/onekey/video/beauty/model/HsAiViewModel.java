/*
 * Holds a single HsRepository supplied at construction, as a view model built on BaseViewModel; no
 * other state or calls are defined here.
 */
package com.velbedor.onekey.video.beauty.model;

import com.velbedor.onekey.video.beauty.model.base.BaseViewModel;
import com.velbedor.onekey.video.beauty.model.repository.HsRepository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HsAiViewModel extends BaseViewModel {
    @NotNull
    private final HsRepository hsRepository;

    public HsAiViewModel(@NotNull HsRepository hsRepository) {
        super();
        // Rejects a null repository at once, naming the parameter, so the final field is never
        // null.
        Intrinsics.checkNotNullParameter(hsRepository, "hsRepository");
        this.hsRepository = hsRepository;
    }
}
