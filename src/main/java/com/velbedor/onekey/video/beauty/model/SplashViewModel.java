/*
 * Holds a single SplRepository passed in at construction, as a view model built on BaseViewModel;
 * no other state or calls are defined here.
 */
package com.velbedor.onekey.video.beauty.model;

import com.velbedor.onekey.video.beauty.model.base.BaseViewModel;
import com.velbedor.onekey.video.beauty.model.repository.SplRepository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SplashViewModel extends BaseViewModel {
    @NotNull
    private final SplRepository wmSplashRepository;

    public SplashViewModel(@NotNull SplRepository wmSplashRepository) {
        super();
        // Throws at once on a null repository, naming the parameter, so the final field is never
        // null.
        Intrinsics.checkNotNullParameter(wmSplashRepository, "wmSplashRepository");
        this.wmSplashRepository = wmSplashRepository;
    }
}
