package com.quavilia.anix.ui.ActivityList.CacheDatabase;

import android.content.Context;

/**
 * The image loader that LazyAdapter and LazyAdapterLibrary make with the application context.
 * Their images are loaded and cached on disk by Glide (DiskCacheStrategy.ALL); the adapters call
 * nothing else on it.
 */
public class ImageLoaderLazy {
    Context context;

    public ImageLoaderLazy(Context context) {
        this.context = context;
    }
}
