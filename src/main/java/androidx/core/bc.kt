package androidx.core

/** A failed request's message and code, as the global screen shows it. */
data class bc(val message: String?, val code: Int)
