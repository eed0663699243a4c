/*
 * Builds a links file of 22 words stored out of order and checks the list screen. It checks that
 * cards are numbered from 1 in word order and that prefix search shows a count of at most 16. It
 * checks that the not-found item speaks the searched text and that tapping a card's number clears
 * focus. It also checks that the last card scrolls clear of the banner and that the round scroller
 * works. Words are lowercase in the file, show capitalised on cards, and their descriptions keep
 * the lowercase word.
 */
package com.lanvefen.pronunciation.screens.list

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.google.android.gms.ads.AdView
import com.lanvefen.pronunciation.AppRule
import com.lanvefen.pronunciation.roundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/** 22 words, stored out of order: apple, apricot, avocado01..avocado18, banana, cherry. */
private val words = listOf("cherry", "banana", "apricot", "apple") + (1..18).map { "avocado%02d".format(it) }

@RunWith(RobolectricTestRunner::class)
class ListScreenTest {
    /**
     * joinToString wraps the entries in the prefix and postfix, so "cherry" becomes a "cherry"
     * entry with w "cherry" and d "About cherry." inside the urlsTbl object.
     */
    @get:Rule
    val app = AppRule(words.joinToString(",", """{"urlsTbl": {""", "}}") { """"$it": {"w": "$it", "d": "About $it."}""" })

    /**
     * The search field is the only node with a set-text action.
     */
    private val searchField get() = app.compose.onNode(hasSetTextAction())

    /**
     * Matches the merged card node, so card(1, "Apple") also needs the text "About apple.".
     */
    private fun card(number: Int, word: String) =
        hasText("$number") and hasText(word) and hasText("About ${word.lowercase()}.")

    @Test
    fun listShowsEveryWordAsANumberedCardInWordOrder() {
        app.importSeed(count = 22)
        // Apple comes first although it is stored fourth, so the list is ordered by word.
        app.compose.onNode(card(1, "Apple")).assertIsDisplayed()
        app.compose.onNode(card(2, "Apricot")).assertIsDisplayed()
        for (label in listOf("UK", "US", "Save")) {
            app.compose.onNode(hasText(label) and hasAnyAncestor(card(1, "Apple"))).assertIsDisplayed()
        }
        // Index 21 is the last of the 22 cards, counting from 0, and it shows number 22.
        app.compose.onNode(hasScrollToIndexAction()).performScrollToIndex(21)
        app.compose.onNode(card(22, "Cherry")).assertIsDisplayed()
    }

    @Test
    fun searchListsTheWordsThatStartWithTheTextAtMostSixteen() {
        app.importSeed(count = 22)
        // "ap" matches apple and apricot but not avocado.
        searchField.performTextInput("ap")
        app.waitForText("2 words found")
        app.compose.onNode(card(1, "Apple")).assertIsDisplayed()
        app.compose.onNode(card(2, "Apricot")).assertIsDisplayed()

        app.compose.onNodeWithText("Clear").performClick()
        searchField.performTextInput("a")
        // "a" matches 20 words (apple, apricot and 18 avocados), yet the count reads 16.
        app.waitForText("16 words found")
    }

    @Test
    fun noWordFoundOffersToSpeakTheTextAndCloseBringsBackTheList() {
        // Marks US English available in Robolectric's speech shadow before the activity creates
        // its engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        app.importSeed(count = 22)
        searchField.performTextInput("zebra")
        app.waitForText("No words found")
        app.compose.onNodeWithText("\"zebra\" not found").assertIsDisplayed()
        app.compose.onNodeWithText("US").performClick()
        // The last instance created is the one MainActivity built in onCreate.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("zebra", tts.lastSpokenText)
        assertEquals(Locale.US, tts.currentLanguage)

        // Close clears the search and brings the full list back.
        app.compose.onNodeWithText("Close").performClick()
        app.waitForText("Search from 22 words")
        app.compose.onNodeWithText("No words found").assertDoesNotExist()
        app.compose.onNode(card(1, "Apple")).assertIsDisplayed()
    }

    @Test
    fun aTapOnACardsNumberClearsTheSearchFocus() {
        app.importSeed(count = 22)
        var clears = 0
        // Replaces the activity's focus manager after composition so that clearFocus calls are
        // counted; moveFocus reports no move.
        app.activity.localFocusManager = object : FocusManager {
            override fun clearFocus(force: Boolean) { clears++ }
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        // The unmerged tree lets the tap land on the number text itself rather than on the merged
        // card.
        app.compose.onNodeWithText("1", useUnmergedTree = true).performClick()
        app.compose.waitForIdle()
        // A single tap must clear focus exactly once.
        assertEquals(1, clears)
    }

    @Test
    fun theLastCardScrollsClearOfTheBanner() {
        app.importSeed(count = 22)
        // Index 22 lies past the 22 cards, so the list holds a further item after them; scrolling
        // to it brings Cherry's card fully up.
        app.compose.onNode(hasScrollToIndexAction()).performScrollToIndex(22)
        app.compose.waitForIdle()
        val saveBottom = app.compose.onNode(hasText("Save") and hasAnyAncestor(card(22, "Cherry")))
            .getBoundsInRoot().bottom
        val banner = app.findView<AdView>()!!
        val location = IntArray(2).also { banner.getLocationInWindow(it) }
        // getLocationInWindow gives pixels, and dividing by density turns them into dp to compare
        // with Compose's bounds.
        val bannerTop = location[1] / banner.resources.displayMetrics.density
        // Save's bottom must sit at or above the banner's top.
        assertTrue("Save ends at $saveBottom, banner starts at $bannerTop", saveBottom.value <= bannerTop)
    }

    @Test
    fun scrollerGoesToTheEndThenBackToTheTop() {
        app.importSeed(count = 22)
        // The scroller is the only round button on the list screen; the first tap goes to the end
        // (Cherry) and the second returns to the top (Apple).
        app.compose.onNode(roundButton).performClick()
        app.waitForText("Cherry")
        app.compose.onNode(roundButton).performClick()
        app.waitForText("Apple")
    }
}
