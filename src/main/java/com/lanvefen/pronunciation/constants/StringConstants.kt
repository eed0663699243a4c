/*
 * Holds shared string keys for screens and download types, a download delay stored as a Long, and
 * the Java class of Word.
 */
package com.lanvefen.pronunciation.constants

import com.lanvefen.pronunciation.room.Word

class StringConstants {
    companion object {
        const val downloadDelay = 5000L
        const val downloadScreen = "downloadScreen"

        const val appContent = "Words"
        const val listScreen = "listScreen"
        const val savedScreen = "savedScreen"
        const val referenceScreen = "referenceScreen"

        const val downloadTypeImport = "import"
        const val downloadTypeUpdate = "update"

        /**
         * Word::class.java gives the Java Class object for Word rather than the Kotlin KClass.
         */
        val classInstance = Word::class.java
    }
}
