package androidx.core

/** An app update the server offers; force makes it mandatory. */
data class wb2(val force: Boolean, val url: String?)
