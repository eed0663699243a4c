/*
 * Room entity for the Url table, keyed by w, with the string columns u and d.
 */
package com.lanvefen.pronunciation.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Url(
    @PrimaryKey var w: String = "",
    var u: String = "",
    var d: String = ""
)
