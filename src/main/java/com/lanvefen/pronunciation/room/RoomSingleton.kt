/*
 * Builds the one Room database file "itmsdb", which holds the Word, SavedWord and Url tables, and
 * returns its three DAOs. getInstance builds it on the first call and returns the cached object
 * after that.
 */
package com.lanvefen.pronunciation.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The builder sets no allowMainThreadQueries, so the non-suspend DAO reads must be called off the
 * main thread.
 */
@Database(entities = [Word::class, SavedWord::class, Url::class], version = 1, exportSchema = false)
abstract class RoomSingleton : RoomDatabase() {

    abstract fun itemDao(): ItemDao
    abstract fun savedDao(): SavedDao
    abstract fun urlDao(): UrlDao

    companion object {
        private var instance: RoomSingleton? = null
        fun getInstance(context: Context): RoomSingleton {
            if (null == instance)
                instance = Room.databaseBuilder(
                    context,
                    RoomSingleton::class.java,
                    "itmsdb"
                ).build()
            return instance!!
        }
    }
}
