/*
 * Data record in which every field has a default.
 */
package com.lanvefen.pronunciation.firebase

import java.util.UUID

/**
 * By default, id is a random UUID and time is the construction time in millis.
 */
data class GOpinion(
    var id:String = UUID.randomUUID().toString(),
    var time:Long = System.currentTimeMillis(),
    var userMsg:String = "",
    var devMsg:String = "",
    var pname:String = "")
