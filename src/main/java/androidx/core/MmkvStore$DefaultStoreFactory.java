package androidx.core;

import com.tencent.mmkv.MMKV;

public final class MmkvStore$DefaultStoreFactory extends gr0 implements w60 {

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
        MMKV defaultStore = MMKV.k();
        return defaultStore;
    }
}
