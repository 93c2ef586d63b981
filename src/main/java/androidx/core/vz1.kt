package androidx.core

/** A bonus item (level 1001..1008) to be put on the board. */
data class vz1(val level: Int)
