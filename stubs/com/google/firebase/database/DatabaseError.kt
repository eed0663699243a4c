// Stand-in for the Firebase Realtime Database client's error: why a read was cancelled.
package com.google.firebase.database

class DatabaseError(val message: String)
