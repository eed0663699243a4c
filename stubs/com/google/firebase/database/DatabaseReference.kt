// Stand-in for the Firebase Realtime Database client's reference: a path in a FirebaseDatabase.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {
    /** Throws, as the client does, for a path holding '.', '#', '$', '[' or ']'. */
    fun child(pathString: String): DatabaseReference {
        require(pathString.none { it in ".#$[]" }) { "Invalid Firebase Database path: $pathString" }
        return DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })
    }

    /** Writes value's fields under this path; the task's listeners run on the main thread. */
    fun setValue(value: Any?): Task<Void> {
        val source = TaskCompletionSource<Void>()
        try {
            database.write(path, value)
            source.setResult(null)
        } catch (e: Exception) {
            source.setException(e)
        }
        return source.task
    }

    /** Hands the stored subtree at this path to the listener once, on the main thread. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val snapshot = try {
            var node = database.read()
            for (key in path) node = node?.takeIf { it.isJsonObject }?.asJsonObject?.get(key)
            DataSnapshot(node)
        } catch (e: Exception) {
            val error = DatabaseError(e.toString())
            Handler(Looper.getMainLooper()).post { listener.onCancelled(error) }
            return
        }
        Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot) }
    }
}
