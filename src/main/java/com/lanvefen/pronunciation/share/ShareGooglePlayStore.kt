/*
 * Opens the platform share sheet or the store page for this app, both built from the app's own
 * packageName; when no activity can handle the intent, the ActivityNotFoundException is caught and
 * nothing is shown.
 */
package com.lanvefen.pronunciation.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.shareThisAppGooglePlayStore() {
    // Share via
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, "English Pronunciation. https://play.google.com/store/apps/details?id=$packageName")
        type = "text/plain"
    }
    try {
        // Show share app activity
        this.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}

fun AppCompatActivity.rateThisAppGooglePlayStore() {
    // An https link lets a browser open the page when no store app claims it.
    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    try {
        // Show Google Play store
        this.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}
