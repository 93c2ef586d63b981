package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.tencent.mmkv.MMKV;

public final class MmkvStore$DefaultStoreFactory extends Lambda implements Function0 {

    /**
     * The singleton instance of MmkvStore$DefaultStoreFactory.
     */
    public static final MmkvStore$DefaultStoreFactory INSTANCE = new MmkvStore$DefaultStoreFactory();

    /**
     * Creates the default store for MMKV data storage.
     */
    public MmkvStore$DefaultStoreFactory() {
        super(0);
    }

    /**
     * Returns the MMKV instance used as the default store.
     *
     * @return The default MMKV instance.
     */
    @Override
    public final MMKV invoke() {
        // This is MMKV's default instance, opened without a key. It is distinct from the encrypted
        // "mmkv.default2" store.
        MMKV defaultStore = MMKV.defaultMMKV();
        return defaultStore;
    }
}
