/*
 * Holds one string constant, decoded once in the static initializer and exposed through the
 * singleton's getter.
 */
package androidx.core;

public final class AppConstants {
    public static final AppConstants INSTANCE;
    public static final String VALUE;

    public final String getValue() {
        return VALUE;
    }

    static {
        INSTANCE = new AppConstants();
        VALUE = StringDecoder.decode("18dbfcb9d", "85460dcd");
    }
}
