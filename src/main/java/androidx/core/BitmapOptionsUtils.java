package androidx.core;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsUtils {

    /**
     * 把解码时首选的颜色空间写进 options。
     *
     * @param options    解码参数
     * @param colorSpace 首选的颜色空间
     */
    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // inPreferredColorSpace exists from API 26. This method does no version check.
        options.inPreferredColorSpace = colorSpace;
    }
}
