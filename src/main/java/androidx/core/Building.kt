/*
 * A Room entity for one board slot, with id as its primary key. copyDefault rebuilds a slot,
 * taking each field either from the given building or from the matching argument.
 */
package androidx.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One slot of the board. id is the grid cell (col * 4 + row); level -1 is an empty slot, 1..500 a
 * weapon and 1001..1008 a bonus item; flag marks a weapon just made by a merge; status 0 is open,
 * 1 a bought box and 2 an auto-spawned box.
 */
@Entity(tableName = "building")
data class Building(
    @PrimaryKey val id: Int,
    val level: Int,
    val flag: Boolean = false,
    val status: Int = 0,
) {
    /**
     * The mask bits 1, 2, 4 and 8 pick id, level, flag and status. For example, mask 5 keeps id
     * and flag from building and takes level and status from the arguments. Mask 0 uses only the
     * arguments.
     */
    companion object {
        /** A copy in which each field whose bit is set in mask keeps the value of building. */
        @JvmStatic
        fun copyDefault(building: Building, id: Int, level: Int, flag: Boolean, status: Int, mask: Int, marker: Any?) = Building(
            if (mask and 1 != 0) building.id else id,
            if (mask and 2 != 0) building.level else level,
            if (mask and 4 != 0) building.flag else flag,
            if (mask and 8 != 0) building.status else status,
        )
    }
}
