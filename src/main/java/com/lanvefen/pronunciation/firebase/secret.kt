/*
 * Exposes shared Realtime Database references as companion-object properties split across two
 * separate database instances. Five named child tables hang off the first instance's root and one
 * off the second, and callers read or write through these references directly.
 */
package com.lanvefen.pronunciation.firebase

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class secret {
    companion object {
        /**
         * Kotlin initializes these in declaration order, so this root must stay above the child
         * references built from it.
         */
        private val refPronunciation: DatabaseReference =
            Firebase.database("https://main-db.example/").reference
        val refGInstallLogsTbl: DatabaseReference = refPronunciation.child("gInstallLogsTbl")
        val refGOpenLogsTbl: DatabaseReference = refPronunciation.child("gOpenLogsTbl")
        val refGReportsTbl: DatabaseReference = refPronunciation.child("gReportsTbl")
        val refGDownloadsTbl: DatabaseReference = refPronunciation.child("gDownloadsTbl")
        val refGAdmobTbl: DatabaseReference = refPronunciation.child("gAdmobTbl")

        /**
         * A second database instance, so urlsTbl lives apart from the tables above.
         */
        private val refUrls: DatabaseReference =
            Firebase.database("https://links-db.example/").reference
        val refUrlsTbl: DatabaseReference = refUrls.child("urlsTbl")
    }
}
