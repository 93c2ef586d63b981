/*
 * Room database that stores the Building entity in building.db, at schema version 1 with no
 * exported schema; code reaches the table only through getItemDao.
 */
package com.valronor.pixelweaponmerge.db

import androidx.core.Building
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valronor.pixelweaponmerge.app.App

/**
 * The board's slots on disk, restored at start.
 */
@Database(entities = [Building::class], version = 1, exportSchema = false)
abstract class BuildingRoomDataBase : RoomDatabase() {
    abstract fun getItemDao(): BuildingDao

    /**
     * Each call builds a new database object, so keeping a single instance is up to the caller.
     */
    companion object {
        /** App keeps the one instance (App.database). */
        fun getInstance(app: App): BuildingRoomDataBase =
            Room.databaseBuilder(app, BuildingRoomDataBase::class.java, "building.db").build()
    }
}
