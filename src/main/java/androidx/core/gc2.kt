package androidx.core

/** The user dialog's state: a sign-in request under way, and whether it signed the user in. */
data class gc2(val loading: Boolean = false, val isLoggedIn: Boolean = false)
