package androidx.core

/** An account status to act on: 3 asks for consent, 5 is a banned account. */
data class sj(val code: Int)
