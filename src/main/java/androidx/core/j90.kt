/*
 * Holds the global dialogs' flags and current reward. All default to off or null, so a new
 * instance shows no dialog.
 */
package androidx.core

/** The global dialogs' state: the reward shown by the congratulation dialog and the dialog flags. */
data class j90(
    val loadingFlag: Boolean = false,
    val closeFlag: Boolean = false,
    val rankInfo: l22? = null,
    val dialogVisible: Boolean = false,
) {
    fun lastReward(): l22? = rankInfo
}
