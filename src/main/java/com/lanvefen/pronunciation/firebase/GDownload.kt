/*
 * Data record with the same fields and defaults as GAdmob.
 */
package com.lanvefen.pronunciation.firebase

import java.util.UUID

/**
 * By default, id is a random UUID and m is the construction time in millis.
 */
data class GDownload(
    var id:String = UUID.randomUUID().toString(),
    var t:Int = 0,
    var m:Long = System.currentTimeMillis(),
    val dman:String = "",
    val dmod:String = "",
    var pname:String = ""
)
