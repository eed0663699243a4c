/*
 * Small text helpers: first-letter title casing for strings, and short toasts on the main
 * activity.
 */
package com.lanvefen.pronunciation.extension

import android.widget.Toast
import com.lanvefen.pronunciation.MainActivity
import java.util.Locale

fun String.Capitalize(): String {
    return if (this.isNotEmpty()) {
        this[0].let {
            // Uses the default locale, e.g. "apple" becomes "Apple".
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        } + this.substring(1)
    } else {
        this
    }
}

fun MainActivity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
