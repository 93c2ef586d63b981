package androidx.core;

import android.content.Context;

public final class ImageCacheHolder {

    /** A singleton instance of the ImageCacheHolder class. */
    public static final ImageCacheHolder INSTANCE = new ImageCacheHolder();
    public static coil.disk.DiskCache cache;

    /**
     * Returns the shared cache, creating it on first use.
     *
     * @param context The context used to locate the cache directory.
     * @return The shared cache.
     */
    public final synchronized coil.disk.DiskCache getCache(Context context) {
        coil.disk.DiskCache resource = cache;
        if (resource == null) {
            resource = new coil.disk.DiskCache.Builder().directory(new java.io.File(context.getCacheDir(), "image_cache")).build();
            cache = resource;
        }
        return resource;
    }
}
