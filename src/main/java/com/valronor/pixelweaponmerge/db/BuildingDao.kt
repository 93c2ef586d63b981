/*
 * Room queries on the building table: read every row, insert a list that replaces rows whose key
 * already exists, or delete all rows.
 */
package com.valronor.pixelweaponmerge.db

import androidx.core.Building
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BuildingDao {
    @Query("SELECT * FROM building")
    fun getAll(): List<Building>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(buildings: List<Building>)

    @Query("DELETE FROM building")
    fun deleteAll()
}
