package com.lanvefen.pronunciation.screens

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.performClick
import com.lanvefen.pronunciation.AppRule
import com.lanvefen.pronunciation.room.RoomSingleton
import com.lanvefen.pronunciation.room.Url
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ReferenceScreenTest {
    @get:Rule
    val app = AppRule()

    /** The screen's two round buttons: back, then the heart. */
    private val fab = SemanticsMatcher("32dp round button") {
        it.config.contains(SemanticsActions.OnClick) &&
            it.boundsInRoot.width.toInt() == (32 * it.layoutInfo.density.density).toInt()
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun showsTheWordsLinkGoesBackAndSavesTheWord() {
        app.importSeed()
        app.activity.model.insertAllUrls(listOf(Url("apple", "https://dictionary.example/apple"), Url("banana", "https://dictionary.example/banana")))
        app.compose.runOnUiThread { app.activity.navController.navigate("referenceScreen/apple") }
        app.compose.waitUntil(5_000) {
            findWebView(app.activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == "https://dictionary.example/apple"
        }

        app.compose.onAllNodes(fab)[1].performClick()
        val context = app.activity
        app.compose.waitUntil(5_000) {
            var saved = emptyList<String>()
            thread { saved = RoomSingleton.getInstance(context).savedDao().savedItems().map { it.w } }.join()
            saved == listOf("apple")
        }

        // The back button shows its arrow icon.
        app.compose.onAllNodes(fab)[0].assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription))
            .performClick()
        app.compose.waitForIdle()
        assertEquals("listScreen", app.activity.navController.currentDestination?.route)
    }
}
