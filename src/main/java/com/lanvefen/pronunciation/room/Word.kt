/*
 * Row of mytable keyed by w. m defaults to the time the object is built, and ItemDao.getFirstItem
 * sorts on it in descending order.
 */
package com.lanvefen.pronunciation.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mytable")
data class Word(
    @PrimaryKey
    var w: String = "",
    var t: String = "",
    var l: Int = 0,
    var m: Long = System.currentTimeMillis()
)
