package com.android.petbnb.petbnbforseller.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's annotation processor generate GlideApp in this package; uses Glide's defaults.
 */
@GlideModule
public final class PetbnbGlideModule extends AppGlideModule {
}
