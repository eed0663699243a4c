/*
 * Data record in which every field has a default, so it can be built with no arguments.
 */
package com.lanvefen.pronunciation.firebase

import java.util.UUID

/**
 * By default, id is a random UUID and m is the construction time in epoch millis.
 */
data class GAdmob(
    var id:String = UUID.randomUUID().toString(),
    var t:Int = 0,
    var m:Long = System.currentTimeMillis(),
    val dman:String = "",
    val dmod:String = "",
    var pname:String = "")
