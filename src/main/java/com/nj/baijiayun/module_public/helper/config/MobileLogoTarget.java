/*
 * Glide target that writes the loaded drawable into a ConfigManagerBase field and, when Glide
 * clears the load, puts the placeholder it passes in its place.
 */
package com.nj.baijiayun.module_public.helper.config;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Receives the fetched mobile logo and hands it to the loader that asked for it. */
public class MobileLogoTarget extends CustomTarget<Drawable> {

    private final ConfigManagerBase loader;

    public MobileLogoTarget(ConfigManagerBase loader) {
        this.loader = loader;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Glide calls this on the main thread once the drawable is ready.
        loader.mobileLogo = resource;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // The placeholder may be null, which empties the stored logo; the earlier drawable must
        // not be used after this point, because Glide may reuse it.
        loader.mobileLogo = placeholder;
    }
}
