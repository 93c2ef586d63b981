/*
 * Declares a reader that parses one value from a Lottie JsonReader given a float scale, and may
 * throw IOException.
 */
package androidx.core;

import java.io.EOFException;

public abstract interface ValueReader {

    public abstract Object read(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale)
        throws java.io.IOException;
}
