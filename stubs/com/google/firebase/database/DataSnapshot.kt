// Stand-in for the Firebase Realtime Database client's snapshot of a stored subtree.
package com.google.firebase.database

import com.google.gson.Gson
import com.google.gson.JsonElement

class DataSnapshot internal constructor(private val value: JsonElement?) {
    val children: Iterable<DataSnapshot>
        get() = when {
            value == null || !value.isJsonObject -> emptyList()
            else -> value.asJsonObject.entrySet().map { DataSnapshot(it.value) }
        }

    fun <T> getValue(valueType: Class<T>): T? = Gson().fromJson(value, valueType)
}
