/*
 * Data record in which every field has a default.
 */
package com.lanvefen.pronunciation.firebase

/**
 * time defaults to the construction time in millis, but no id is generated here.
 */
data class GOpenLog(
    var time:Long = System.currentTimeMillis(),
    val dman:String = "",
    val dmod:String = "",
    var id:String = "",
    var pname:String = "")
