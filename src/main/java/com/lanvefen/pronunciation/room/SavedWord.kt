/*
 * Room entity keyed by w, with m defaulting to the creation time in milliseconds.
 */
package com.lanvefen.pronunciation.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SavedWord(
    @PrimaryKey
    var w: String = "",
    var m: Long = System.currentTimeMillis()
)
