/*
 * Stores SavedWord rows keyed by w. insert skips a key that already exists, and update and delete
 * find the row by the key of the object passed in. The text lookups use LIKE, so their argument is
 * a pattern.
 */
package com.lanvefen.pronunciation.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SavedDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(savedItem: SavedWord)

    @Update
    suspend fun update(savedItem: SavedWord)

    @Delete
    suspend fun delete(savedItem: SavedWord)

    /**
     * A pattern with no wildcards still matches ASCII letters without regard to case in SQLite, so
     * "Cat" finds "cat".
     */
    @Query(value = "SELECT * FROM SavedWord WHERE w LIKE :itemText")
    fun getItemSavedLive(itemText: String): LiveData<SavedWord>

    @Query(value = "DELETE FROM SavedWord WHERE w LIKE :itemText")
    suspend fun deleteSavedItem(itemText: String)

    @Query("SELECT * FROM SavedWord ORDER BY w")
    fun savedItems(): List<SavedWord>

    /**
     * Returns at most 50 rows in ascending order of m, with no shuffling.
     */
    @Query("SELECT * FROM SavedWord ORDER BY m limit 50")
    fun savedRandomWords(): List<SavedWord>
}
