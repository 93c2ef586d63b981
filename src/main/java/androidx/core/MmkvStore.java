package androidx.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.tencent.mmkv.MMKV;

/**
 * Facade over two MMKV stores, a plain one and an encrypted one. The encrypted flag on each call
 * picks the store.
 */
public final class MmkvStore {

    /** The singleton instance of MmkvStore. */
    public static final MmkvStore INSTANCE = new MmkvStore();
    public static final int VERSION = 8;
    /**
     * The store objects are fetched through getValue() on each access. The factory classes'
     * invoke() methods are what open them.
     */
    public static final Lazy defaultStoreLazy = LazyKt.lazy(MmkvStore$DefaultStoreFactory.INSTANCE);
    public static final Lazy encryptedStoreLazy = LazyKt.lazy(MmkvStore$EncryptedStoreFactory.INSTANCE);

    /**
     * Returns the boolean value stored under the given key.
     * @param key the key to look up
     * @param defaultValue the default value to return if the key does not exist
     * @param encrypted whether to use the encrypted store
     * @return the stored boolean value, or the default value
     */
    public static boolean getBooleanDefault(MmkvStore store, String key, boolean defaultValue, boolean encrypted, int i, Object o) {
        // Default-argument bridge. Bit 4 of i means encrypted was omitted, so it falls back to
        // false; bit 2 is ignored here. Example: i=4 reads the plain store, i=0 uses the caller's
        // flag.
        return store.getBoolean(key, defaultValue, (i & 4) != 0 ? false : encrypted);
    }

    /**
     * Returns an integer value associated with the given key from the store.
     *
     * @param key The key for which to retrieve the value.
     * @param defaultValue The default value to return if the key is not found.
     * @param encrypted Indicates whether the encrypted store is used.
     * @return The integer value associated with the key.
     */
    public static int getIntDefault(MmkvStore store, String key, int defaultValue, boolean encrypted, int i, Object o) {
        // Bit 2 replaces the default with 0 and bit 4 forces the plain store. Example: i=6 gives
        // getInt(key, 0, false).
        return store.getInt(key, (i & 2) != 0 ? 0 : defaultValue, (i & 4) != 0 ? false : encrypted);
    }

    /**
     * Returns a long value associated with the given key from the store.
     *
     * @param key The key for which to retrieve the long value.
     * @param defaultValue The default value to return if the key is not found.
     * @param encrypted Indicates whether the encrypted store is used.
     * @return The long value associated with the key.
     */
    public static long getLongDefault(MmkvStore store, String key, long defaultValue, boolean encrypted, int i, Object o) {
        // Same mask rules as getIntDefault, with 0L as the omitted default.
        return store.getLong(key, (i & 2) != 0 ? 0L : defaultValue, (i & 4) != 0 ? false : encrypted);
    }

    /**
     * Returns a string value from the store or the default value if the key is not found.
     *
     * @param key The key of the value to retrieve.
     * @param defaultValue The default value to return if the key is not found.
     * @param encrypted Whether the encrypted store is used.
     * @return The string value from the store or the default value if the key is not found.
     */
    public static String getStringDefault(MmkvStore store, String key, String defaultValue, boolean encrypted, int i, Object o) {
        // An omitted default becomes "", so this bridge never supplies a null default.
        return store.getString(key, (i & 2) != 0 ? "" : defaultValue, (i & 4) != 0 ? false : encrypted);
    }

    /**
     * Returns the nullable string value for the given key.
     *
     * @param key The key for which to retrieve the value.
     * @param encrypted A flag indicating whether the encrypted store is used.
     * @return The nullable string value for the given key.
     */
    public static String getNullableStringDefault(MmkvStore store, String key, boolean encrypted, int i, Object o) {
        // There is no default parameter here, so bit 2, not bit 4, marks the encrypted flag as
        // omitted.
        return store.getNullableString(key, (i & 2) != 0 ? false : encrypted);
    }

    /**
     * Puts a boolean value with the given key into the store.
     *
     * @param key The key for the boolean value.
     * @param value The boolean value to be stored.
     * @param encrypted Indicates whether the encrypted store is used.
     */
    public static void putBooleanDefault(MmkvStore store, String key, boolean value, boolean encrypted, int i, Object o) {
        // Put bridges only check bit 4: the key and value are always passed.
        store.putBoolean(key, value, (i & 4) != 0 ? false : encrypted);
    }

    /**
     * Puts an integer value into the store with the given key.
     *
     * @param key The key for the integer value.
     * @param value The integer value to put.
     * @param encrypted Indicates whether the encrypted store is used.
     */
    public static void putIntDefault(MmkvStore store, String key, int value, boolean encrypted, int i, Object o) {
        store.putInt(key, value, (i & 4) != 0 ? false : encrypted);
    }

    /**
     * Puts a long value into the store with the given key.
     *
     * @param key The key for the long value.
     * @param value The long value to be stored.
     * @param encrypted The flag indicating whether the encrypted store is used.
     */
    public static void putLongDefault(MmkvStore store, String key, long value, boolean encrypted, int i, Object o) {
        store.putLong(key, value, (i & 4) != 0 ? false : encrypted);
    }

    /**
     * Puts a string value into the store.
     *
     * @param key The key for the string value.
     * @param value The string value.
     * @param encrypted Indicates whether the encrypted store is used.
     */
    public static void putStringDefault(MmkvStore store, String key, String value, boolean encrypted, int i, Object o) {
        store.putString(key, value, (i & 4) != 0 ? false : encrypted);
    }

    /**
     * Returns an array of all keys in the default store.
     *
     * @return An array of all keys in the default store.
     */
    public final String[] allKeys() {
        // Lists only the plain store; keys written with encrypted=true are not included.
        return defaultStore().allKeys();
    }

    /**
     * Returns a boolean value from the MmkvStore for the specified key.
     *
     * @param key The key for which to retrieve the boolean value.
     * @param defaultValue The default value to return if the key does not exist in the store.
     * @param encrypted If true, the encrypted store is used.
     * @return The boolean value associated with the key, or the default value if the key does not exist.
     */
    public final boolean getBoolean(String key, boolean defaultValue, boolean encrypted) {
        return select(encrypted).decodeBool(key, defaultValue);
    }

    /**
     * Retrieves a double value from the store using the given key.
     *
     * @param key The key used to retrieve the double value.
     * @param defaultValue The default value to return if the key is not found.
     * @param encrypted Indicates whether the encrypted store is used.
     * @return The double value associated with the key.
     */
    public final double getDouble(String key, double defaultValue, boolean encrypted) {
        return select(encrypted).decodeDouble(key, defaultValue);
    }

    /**
     * Returns the encrypted MMKV store.
     *
     * @return The encrypted MMKV store.
     */
    public final MMKV encryptedStore() {
        Object value = encryptedStoreLazy.getValue();
        return (MMKV) value;
    }

    /**
     * Returns an integer value from the MmkvStore based on the provided parameters.
     * @param key The key used to retrieve the value.
     * @param defaultValue The default value to return if the key is not found.
     * @param encrypted Indicates whether the encrypted store is used.
     * @return The integer value associated with the key, or the default value if not found.
     */
    public final int getInt(String key, int defaultValue, boolean encrypted) {
        return select(encrypted).decodeInt(key, defaultValue);
    }

    /**
     * Retrieves a long value from the MMKV store using the specified key.
     *
     * @param key The key used to retrieve the long value.
     * @param defaultValue The default value to return if the key is not found.
     * @param encrypted If true, the encrypted store is used.
     * @return The long value associated with the key.
     */
    public final long getLong(String key, long defaultValue, boolean encrypted) {
        return select(encrypted).decodeLong(key, defaultValue);
    }

    /**
     * Returns the MMKV store based on the given encryption flag.
     *
     * @param encrypted The flag indicating whether the store is encrypted.
     * @return The MMKV store.
     */
    public final MMKV select(boolean encrypted) {
        // Every read and write goes through this method. A key written to one store is not visible
        // when reading with the other flag.
        if (encrypted) {
            MMKV encryptedMMKV = encryptedStore();
            return encryptedMMKV;
        }

        MMKV defaultMMKV = defaultStore();
        return defaultMMKV;
    }

    /**
     * Returns the default store for MmkvStore.
     *
     * @return The default store for MmkvStore.
     */
    public final MMKV defaultStore() {
        Object value = defaultStoreLazy.getValue();
        return (MMKV) value;
    }

    /**
     * Retrieves a string value from the MmkvStore.
     *
     * @param key The key of the string value to retrieve.
     * @param defaultValue The default value to return if the key is not found.
     * @param encrypted Whether the encrypted store is used.
     * @return The string value associated with the key, or the default value if the key is not found.
     */
    public final String getString(String key, String defaultValue, boolean encrypted) {
        String string = select(encrypted).decodeString(key, defaultValue);
        // A null from the store is replaced by defaultValue, so the result is null only when
        // defaultValue is null.
        return string == null ? defaultValue : string;
    }

    /**
     * Returns the nullable string value associated with the given key.
     *
     * @param key The key to look up in the store.
     * @param encrypted Whether the encrypted store is used.
     * @return The nullable string value associated with the given key.
     */
    public final String getNullableString(String key, boolean encrypted) {
        // Unlike getString, no fallback is applied: whatever the store returns is passed on.
        return select(encrypted).decodeString(key);
    }

    /**
     * Removes the values associated with the given keys from both stores.
     *
     * @param keys the keys to be removed
     */
    public final void removeKeys(String... keys) {
        // Clears both stores, so a key is removed whichever flag it was written with.
        defaultStore().removeValuesForKeys(keys);
        encryptedStore().removeValuesForKeys(keys);
    }

    /**
     * Puts a boolean value in the MMKV store with the specified key.
     *
     * @param key The key to use for the boolean value.
     * @param value The boolean value to be stored.
     * @param encrypted Indicates whether the encrypted store is used.
     */
    public final void putBoolean(String key, boolean value, boolean encrypted) {
        MMKV mmkv = select(encrypted);
        mmkv.encode(key, value);
    }

    /**
     * Puts a double value into the store with the given key and encryption flag.
     *
     * @param key The key for the value.
     * @param value The double value to be stored.
     * @param encrypted Indicates whether the encrypted store is used.
     */
    public final void putDouble(String key, double value, boolean encrypted) {
        MMKV mmkv = select(encrypted);
        mmkv.encode(key, value);
    }

    /**
     * 插入Int参数进存储
     *
     * @param key 字符
     * @param value 插入的Int参数
     * @param encrypted isEncrypted
     */
    public final void putInt(String key, int value, boolean encrypted) {
        MMKV mmkv = select(encrypted);
        mmkv.encode(key, value);
    }

    /**
     * Inserts a key-value pair into the MmkvStore.
     *
     * @param key The key of the value to be inserted.
     * @param value The value to be inserted.
     * @param encrypted Indicates whether the encrypted store is used.
     */
    public final void putLong(String key, long value, boolean encrypted) {
        MMKV mmkv = select(encrypted);
        mmkv.encode(key, value);
    }

    /**
     * Saves a string value associated with the given key to the MMKV store.
     * A null value is stored as an empty string.
     *
     * @param key The key for the value to be stored.
     * @param value The value to be stored.
     * @param encrypted Indicates whether the encrypted store is used.
     */
    public final void putString(String key, String value, boolean encrypted) {
        MMKV mmkv = select(encrypted);
        // Null becomes "", so a later getString returns "" rather than the caller's default.
        if (value == null) {
            value = "";
        }

        mmkv.encode(key, value);
    }
}
