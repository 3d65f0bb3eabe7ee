package com.mirolor.rawan_and_rayan.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

// Glide's annotation processor writes ImageLoader, the app's image loading entry, from this module
@GlideModule(glideName = "ImageLoader")
public final class ImageLoaderModule extends AppGlideModule
{
}
