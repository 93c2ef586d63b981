package androidx.core;

/**
 * Stand-in for the string decoder that AppConstants calls and the first commit does not hold. It
 * decodes nothing: the value that the code hides stays hidden, and a call fails.
 */
public final class StringDecoder {
    public static String decode(String data, String key) {
        throw new UnsupportedOperationException("the string decoder is not in this tree");
    }
}
