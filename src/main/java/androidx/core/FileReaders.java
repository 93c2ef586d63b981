/*
 * Reads a whole file into a String using the given charset, and closes the reader whether reading
 * succeeds or throws. A defaults variant substitutes UTF-8 when bit 0 of its mask is set.
 */
package androidx.core;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public abstract class FileReaders {
    public static final String readText(File file, Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);

        String text;
        try {
            text = kotlin.io.TextStreamsKt.readText(reader);
        } catch (Throwable e) {
            // Rethrows the original failure while closeFinally closes the reader; any error from
            // closing is attached to that failure rather than replacing it.
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(reader, e);
            }
        }

        // On success the reader is closed with no cause before the text is returned.
        kotlin.io.CloseableKt.closeFinally(reader, null);
        return text;
    }

    public static String readText$default(File file, Charset charset, int mask, Object marker) throws IOException {
        // Bit 0 of mask marks charset as omitted, so mask 1 reads as UTF-8; the marker argument is
        // ignored.
        if ((mask & 1) != 0) {
            charset = kotlin.text.Charsets.UTF_8;
        }

        return readText(file, charset);
    }
}
