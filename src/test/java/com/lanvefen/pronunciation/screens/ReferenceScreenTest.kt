/*
 * Opens the reference screen for a seeded word whose link the test inserts, and waits until the
 * web view's last loaded url matches that link. It then uses the two round buttons: index 1 saves
 * the word and index 0 goes back to the list.
 */
package com.lanvefen.pronunciation.screens

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.performClick
import com.lanvefen.pronunciation.AppRule
import com.lanvefen.pronunciation.roundButton
import com.lanvefen.pronunciation.room.Url
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReferenceScreenTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun showsTheWordsLinkGoesBackAndSavesTheWord() {
        app.importSeed()
        // Links are inserted for both apple and banana, so the screen must pick apple's by its
        // lowercase word.
        app.activity.model.insertAllUrls(listOf(Url("apple", "https://dictionary.example/apple"), Url("banana", "https://dictionary.example/banana")))
        // Navigation has to happen on the UI thread.
        app.compose.runOnUiThread { app.activity.navController.navigate("referenceScreen/apple") }
        app.compose.waitUntil(5_000) {
            // findView walks the activity's view tree, and the Robolectric shadow records the url
            // last loaded into the web view.
            app.findView<WebView>()?.let { shadowOf(it).lastLoadedUrl } == "https://dictionary.example/apple"
        }

        // Nodes come in tree order, so index 1 is the second round button.
        app.compose.onAllNodes(roundButton)[1].performClick()
        // The saved list must then be exactly apple, read off the main thread.
        app.compose.waitUntil(5_000) { app.savedWords() == listOf("apple") }

        // The back button shows its arrow icon.
        app.compose.onAllNodes(roundButton)[0].assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription))
            .performClick()
        app.compose.waitForIdle()
        // Back returns to listScreen, where importSeed left the app.
        assertEquals("listScreen", app.activity.navController.currentDestination?.route)
    }
}
