package androidx.core;

import android.content.Context;

public final class ImageCacheHolder {

    /** A singleton instance of the ImageCacheHolder class. */
    public static final ImageCacheHolder INSTANCE = new ImageCacheHolder();
    public static vx cache;

    /**
     * Returns the shared cache, creating it on first use.
     *
     * @param context The context used to locate the cache directory.
     * @return The shared cache.
     */
    public final synchronized vx getCache(Context context) {
        vx resource = cache;
        if (resource == null) {
            resource = new vx.a().c(a40.g(m.m(context), "image_cache")).a();
            cache = resource;
        }
        return resource;
    }
}
