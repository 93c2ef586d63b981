/*
 * Converts between byte arrays and Base64 text with Android's codec; NO_WRAP keeps line breaks out
 * of the encoded output.
 */
package androidx.core;

import android.util.Base64;

public abstract class Base64Utils {

    public static String encodeBase64(byte[] bytes) {
        String encoded = new String(Base64.encode(bytes, Base64.NO_WRAP));
        return encoded;
    }

    public static byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
