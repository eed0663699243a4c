/*
 * Holds text fixed at construction and, when invoked, passes it to the activity's speakNowUK.
 */
package com.lanvefen.pronunciation.screens.list.components.item

import com.lanvefen.pronunciation.MainActivity

internal class SpeakUkAction(
    private val context: MainActivity,
    private val searchedText: String
) : () -> Unit {
    override fun invoke() {
        context.speakNowUK(searchedText)
    }
}
