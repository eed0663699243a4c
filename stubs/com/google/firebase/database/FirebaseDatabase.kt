// Stand-in for the Firebase Realtime Database client, which no package registry serves. Each
// database URL is one JSON file, named after the URL's host, in the folder that the system property
// "firebase.database.dir" names (the JVM's temporary folder when unset).
package com.google.firebase.database

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class FirebaseDatabase(private val url: String) {
    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    private fun file() = File(
        System.getProperty("firebase.database.dir") ?: System.getProperty("java.io.tmpdir"),
        Uri.parse(url).host + ".json"
    )

    /** The whole stored tree; null when nothing is stored yet. Throws when the file can't be read. */
    @Synchronized
    internal fun read(): JsonElement? {
        val file = file()
        return if (file.exists()) JsonParser.parseString(file.readText()) else null
    }

    /** Stores value under path, replacing what was there. Throws when the file can't be written. */
    @Synchronized
    internal fun write(path: List<String>, value: Any?) {
        val root = read()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        var node = root
        for (key in path.dropLast(1)) {
            node = node.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
                ?: JsonObject().also { node.add(key, it) }
        }
        node.add(path.last(), Gson().toJsonTree(value))
        val file = file()
        file.parentFile?.mkdirs()
        file.writeText(root.toString())
    }
}
