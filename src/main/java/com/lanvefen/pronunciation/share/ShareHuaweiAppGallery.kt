/*
 * Offers the same share and rate pair as the Play variants, but rating opens an appmarket: scheme
 * URI, which only an app registered for that scheme can handle.
 */
package com.lanvefen.pronunciation.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.shareThisAppHuaweiAppGallery() {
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

fun AppCompatActivity.rateThisAppHuaweiAppGallery() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=$packageName"))
    try {
        this.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Unlike sharing, a missing handler here is reported to the user with a short toast
        // instead of being ignored.
        Toast.makeText(this, "Store not found.", Toast.LENGTH_SHORT).show()
    }
}
