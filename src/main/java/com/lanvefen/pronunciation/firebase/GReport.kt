/*
 * Holds one report record; m defaults to its creation time in milliseconds.
 */
package com.lanvefen.pronunciation.firebase

data class GReport(
    var w: String = "",
    var m: Long = System.currentTimeMillis(),
    var id: String = "",
    var pname: String = "",
)
