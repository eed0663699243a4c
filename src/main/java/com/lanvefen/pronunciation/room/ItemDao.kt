/*
 * Declares the Room queries on mytable, whose rows are Word. The bulk insert keeps any existing
 * row with the same w key. Other queries read rows sorted by w, count them, watch one w through
 * LiveData and wipe the table. searchItem takes a caller-built LIKE pattern such as "ab%" and
 * returns at most 16 matches.
 */
package com.lanvefen.pronunciation.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ItemDao {

    /**
     * IGNORE skips each incoming row whose w is already stored, so importing the same list twice
     * leaves the first copy unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllItems(words: List<Word>)

    @Query("SELECT * FROM mytable ORDER BY w")
    fun allItems(): List<Word>

    @Query("SELECT count(*) FROM mytable")
    fun countItems(): Int

    @Query("SELECT * FROM mytable WHERE w = :itemText")
    fun getWordLive(itemText: String): LiveData<Word>

    /**
     * Returns the row with the largest m, or null when the table is empty.
     */
    @Query("SELECT * FROM mytable ORDER BY m DESC LIMIT 1")
    fun getFirstItem(): Word?

    @Query("SELECT * FROM mytable WHERE w LIKE :startsWith ORDER BY w LIMIT 16")
    fun searchItem(startsWith: String): List<Word>

    @Query("DELETE FROM mytable")
    suspend fun clear()
}
