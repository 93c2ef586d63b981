package androidx.core

import kotlinx.coroutines.CoroutineScope

/** Puts bonus items on the board. */
object rz1 {
    /** Places the item in the first empty slot and saves it; a full board leaves it out. */
    fun k(list: MutableList<Building>, scope: CoroutineScope, item: vz1) {
        // Locking the list keeps two placements from picking the same empty slot, as long as every
        // writer locks it. A slot is empty when its level is -1.
        synchronized(list) {
            val index = list.indexOfFirst { it.level == -1 }
            if (index == -1) return
            list[index] = list[index].copy(level = item.level, flag = false, status = 0)
            BuildingSync.sync(list[index], scope)
        }
    }
}
