/*
 * Each write is launched as a coroutine in the caller's scope, on a one-at-a-time view of the IO
 * dispatcher. If that scope is cancelled, writes that have not started are dropped.
 */
package androidx.core

import com.valronor.pixelweaponmerge.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Writes board changes to Room, off the main thread, in the caller's scope.
 */
object BuildingSync {
    private val dao get() = App.instance.database.getItemDao()

    /** One write at a time, in the order they were asked for. */
    private val writer = Dispatchers.IO.limitedParallelism(1)

    @JvmStatic
    fun sync(building: Building, scope: CoroutineScope) {
        scope.launch(writer) { dao.insertAll(listOf(building)) }
    }

    @JvmStatic
    fun syncAll(buildings: List<Building>, scope: CoroutineScope) {
        // The list is copied on the caller's thread before launching, so later changes to the
        // caller's list do not reach the queued write.
        val copy = buildings.toList()
        scope.launch(writer) { dao.insertAll(copy) }
    }

    fun clear(scope: CoroutineScope) {
        scope.launch(writer) { dao.deleteAll() }
    }
}
