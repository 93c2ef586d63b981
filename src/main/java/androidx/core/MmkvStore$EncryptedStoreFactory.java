package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.tencent.mmkv.MMKV;

public final class MmkvStore$EncryptedStoreFactory extends Lambda implements Function0 {

    /**
     * Represents an instance of the MmkvStore$EncryptedStoreFactory class.
     */
    public static final MmkvStore$EncryptedStoreFactory INSTANCE = new MmkvStore$EncryptedStoreFactory();

    /**
     * 无参 lambda，用于创建加密的 MMKV 存储器。
     */
    public MmkvStore$EncryptedStoreFactory() {
        super(0);
    }

    /**
     * Opens the encrypted MMKV store with the key from CryptKeyProvider.
     *
     * @return the encrypted MMKV store
     */
    @Override
    public final MMKV invoke() {
        // Opens a store separate from the default one. The same name, mode and key must be used
        // each time, or earlier data cannot be read.
        return MMKV.mmkvWithID("mmkv.default2", 1, CryptKeyProvider.INSTANCE.getKey());
    }
}
