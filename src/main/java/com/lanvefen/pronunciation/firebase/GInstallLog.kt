/*
 * Data record in which every field has a default value.
 */
package com.lanvefen.pronunciation.firebase

import java.util.UUID

/**
 * By default, id is a random UUID and time is the construction time in millis.
 */
data class GInstallLog(
    var id:String = UUID.randomUUID().toString(),
    var time:Long = System.currentTimeMillis(),
    val dman:String = "",
    val dmod:String = "",
    var pname:String = "",
    var country:String = "",
    var iref:String = "")
