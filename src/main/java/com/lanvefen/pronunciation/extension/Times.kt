/*
 * Turns a past timestamp, in seconds or milliseconds, into a short elapsed-time label such as
 * "now", "5 mins" or "3 days".
 */
package com.lanvefen.pronunciation.extension

import android.annotation.SuppressLint

@SuppressLint("DefaultLocale")
fun timeAgo(time: Long): String {
    val agoText: String
    val timeStamp = if (time < 1000000000000L) {
        // if timestamp given in seconds, convert to millis
        time * 1000
    } else time
    val currentTime = System.currentTimeMillis()
    // Future and non-positive times return an empty string straight away.
    agoText = if (timeStamp > currentTime || timeStamp <= 0) {
        return ""
    } else {
        val diff = currentTime - timeStamp
        // thresholds in milliseconds: minute 60000, hour 3600000, day 86400000
        when {
            diff < 60000L -> {
                "now"
            }

            diff < 120000L -> {
                "a minute"
            }

            // Minute counts cover 2 to 49: diff 150000 gives "2 mins", and 50 to 89 minutes read
            // "an hour".
            diff < 3000000L -> {
                val no = diff / 60000L
                "$no mins"
            }

            diff < 5400000L -> {
                "an hour"
            }

            diff < 86400000L -> {
                val no = diff / 3600000L
                "$no hrs"
            }

            diff < 172800000L -> {
                "1 day"
            }

            else -> {
                (diff / 86400000L).toString() + " days"
            }
        }
    }

    return agoText
}
