// Stand-in for the Firebase Realtime Database client's Kotlin entry point on the served Firebase
// object: the database at url, kept as a JSON file on this machine (see FirebaseDatabase).
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

fun Firebase.database(url: String) = FirebaseDatabase(url)
