/*
 * Entity keyed by w, with an Int s and an m that defaults to the creation time in milliseconds.
 */
package com.lanvefen.pronunciation.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Verification(
    @PrimaryKey
    var w: String = "",
    var s: Int = 0,
    var m: Long = System.currentTimeMillis()
)
