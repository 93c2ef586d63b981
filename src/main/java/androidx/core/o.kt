/*
 * Encrypts and decrypts text under a key string hashed to 32 bytes, which gives AES-256. Each
 * encryption draws a fresh IV, so the same text gives different output every time. Example: 5
 * bytes of text pad to 16 cipher bytes, plus the 16-byte IV makes 32 bytes, which is 44 Base64
 * characters.
 */
package androidx.core

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The cipher of the save blob and of q00's signs: AES/CBC/PKCS5Padding under SHA-256(key), a random IV in
 * front of the cipher text, the whole Base64-encoded.
 */
object o {
    fun decrypt(cipherText: String, key: String): String {
        val bytes = Base64.getDecoder().decode(cipherText)
        // The first 16 bytes are the IV and the rest is decrypted. Under a different key the
        // padding check usually fails and throws.
        return String(cipher(Cipher.DECRYPT_MODE, key, bytes.copyOf(16)).doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }

    fun encrypt(plain: String, key: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        return Base64.getEncoder().encodeToString(iv + cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.toByteArray(Charsets.UTF_8)))
    }

    private fun cipher(mode: Int, key: String, iv: ByteArray): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES"), IvParameterSpec(iv))
    }
}
