/*
 * Both values are nullable, so callers must handle a missing message or code. Being a
 * RuntimeException, it can be thrown from suspend calls without being declared.
 */
package androidx.core

/**
 * A failed server call as callers see it: message a() and code b(). The code is -100 when the server gave no
 * answer, the HTTP status when it answered with an error status (e.g. 502), else the server's own error code.
 */
class p9(private val msg: String?, private val code: Int?) : RuntimeException(msg) {
    fun a(): String? = msg

    fun b(): Int? = code
}
