/*
 * Signing here is encryption with a random IV, so the same record signed twice gives different
 * text.
 */
package androidx.core

/**
 * Signs records for the server: a(plain, key) is the record encrypted with o's cipher, which the server can open
 * with the shared key b().
 */
object q00 {
    private const val KEY = "pixelweaponmerge.local.key"

    fun a(plain: String, key: String): String = o.encrypt(plain, key)

    fun b(): String = KEY
}
