/*
 * Returns the crypt_key saved in the default store; when there is none, it creates a UUID without
 * dashes (32 hex characters), saves it and returns it.
 */
package androidx.core

import java.util.UUID

/**
 * The key of the encrypted MMKV store: made once per install and kept in the default store, so the
 * encrypted store opens with the same key every time.
 */
object CryptKeyProvider {
    fun getKey(): String {
        val store = MmkvStore.INSTANCE.defaultStore()
        return store.decodeString("crypt_key") ?: UUID.randomUUID().toString().replace("-", "").also { store.encode("crypt_key", it) }
    }
}
