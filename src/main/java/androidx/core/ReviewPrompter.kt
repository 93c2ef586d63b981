/*
 * The first call sets rating_asked and rating_due to true in MmkvStore; every later call returns
 * early because rating_asked is already true.
 */
package androidx.core

import kotlinx.coroutines.CoroutineScope

/** Asks once per install for a rating: the rating dialog shows at the next user load (dc2.h()). */
object ReviewPrompter {
    fun maybeShow(scope: CoroutineScope) {
        val store = MmkvStore.INSTANCE
        if (store.getBoolean("rating_asked", false, false)) return
        store.putBoolean("rating_asked", true, false)
        store.putBoolean("rating_due", true, false)
    }
}
