/*
 * Manages the Url table. The bulk insert overwrites rows that share a w. The exact-match reads by
 * w come as LiveData or as a nullable object. The table can also be listed, counted, cleared, or
 * have one w deleted.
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
interface UrlDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(savedItem: SavedWord)

    /**
     * REPLACE removes the stored row with the same w before it inserts the new row, so a refreshed
     * list wins over older values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllItems(words: List<Url>)

    @Update
    suspend fun update(item: Url)

    @Delete
    suspend fun delete(item: Url)

    @Query("SELECT * FROM Url ORDER BY w")
    fun urls(): List<Url>

    @Query("SELECT count(*) FROM Url")
    fun countItems(): Int

    @Query("SELECT * FROM Url WHERE w = :itemText")
    fun getUrlLive(itemText: String): LiveData<Url>

    /**
     * Returns null when no row has exactly this w. The = comparison is case-sensitive, unlike the
     * LIKE lookups in SavedDao.
     */
    @Query("SELECT * FROM Url WHERE w = :itemText")
    fun getUrl(itemText: String): Url?

    @Query("DELETE FROM Url WHERE w = :itemText")
    suspend fun deleteUrl(itemText: String)

    @Query("DELETE FROM Url")
    suspend fun clear()
}
