package androidx.core

/** A reward to show: its type, its amount, and whether it opens with the ad offer. */
data class l22(val type: Int, val number: Int, val open: Boolean)
