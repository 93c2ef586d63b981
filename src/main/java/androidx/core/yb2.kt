package androidx.core

/** The upgrade dialog's state: the two upgrade levels and the diamond costs of their next levels. */
data class yb2(
    val loading: Boolean = false,
    val outlineIncome: Int = 0,
    val salePrice: Int = 0,
    val oPrice: Int = 0,
    val sPrice: Int = 0
)
