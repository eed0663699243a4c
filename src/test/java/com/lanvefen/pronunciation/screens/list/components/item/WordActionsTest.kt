/*
 * Robolectric tests of the actions on one word's card in the list: speaking in UK and US English,
 * saving and unsaving, removing from the Saved tab, and reporting. Each test calls app.importSeed
 * first and then finds buttons only inside the Apple card. Speech is checked through the shadow
 * TextToSpeech's last spoken text and language. Reports are read back from the stored table that
 * app.table returns.
 */
package com.lanvefen.pronunciation.screens.list.components.item

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanvefen.pronunciation.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.util.Locale

/** The report button: the one untitled button in the card. */
private fun flagIn(card: SemanticsMatcher) =
    hasAnyAncestor(card) and hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)

@RunWith(RobolectricTestRunner::class)
class WordActionsTest {
    @get:Rule
    val app = AppRule()

    // A node holding both the text "1" and "Apple" is the Apple card, so buttons with shared
    // labels resolve to that card alone.
    private val appleCard = hasText("1") and hasText("Apple")

    private fun onAppleButton(label: String) = app.compose.onNode(hasText(label) and hasAnyAncestor(appleCard))

    // Polls for up to 5000 ms until a button with the new label appears. A toggle's label changes
    // only after the store answers, so checking it at once could fail.
    private fun waitForAppleButton(label: String) = app.compose.waitUntil(5_000) {
        app.compose.onAllNodes(hasText(label) and hasAnyAncestor(appleCard)).fetchSemanticsNodes().isNotEmpty()
    }

    private val flag = flagIn(appleCard)

    @Test
    fun ukAndUsSpeakTheWordInTheirLocale() {
        // Languages are registered before importSeed, and the shadow is fetched after it, from the
        // last TextToSpeech instance created by then.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK)
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        app.importSeed()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        onAppleButton("UK").performClick()
        // Pairing the text with the language checks both in one assertion after each click.
        assertEquals("apple" to Locale.UK, tts.lastSpokenText to tts.currentLanguage)
        onAppleButton("US").performClick()
        assertEquals("apple" to Locale.US, tts.lastSpokenText to tts.currentLanguage)
    }

    @Test
    fun saveStoresTheWordAndPressingAgainRemovesIt() {
        app.importSeed()
        onAppleButton("Save").performClick()
        waitForAppleButton("Saved")
        assertEquals(listOf("apple"), app.savedWords())
        onAppleButton("Saved").performClick()
        waitForAppleButton("Save")
        assertEquals(emptyList<String>(), app.savedWords())
    }

    @Test
    fun savedScreenListsTheSavedWordsAndRemoveTakesThemOff() {
        app.importSeed()
        onAppleButton("Save").performClick()
        // Waits on the stored list rather than on the label, so the Saved tab opens with the word
        // already stored.
        app.compose.waitUntil(5_000) { app.savedWords().isNotEmpty() }
        app.openTab("Saved")
        app.waitForText("1 Saved words")
        onAppleButton("Remove").performClick()
        app.waitForText("Saved Words list empty")
        app.compose.onNodeWithText("Apple").assertDoesNotExist()
    }

    @Test
    fun reportWritesTheReportAndSaysSo() {
        app.importSeed()
        app.compose.onNode(flag).performClick()
        app.waitForText("Apple reported")
        // After a successful report the button stays disabled.
        app.compose.onNode(flag).assertIsNotEnabled()
        val report = app.table("gReportsTbl")["apple"].asJsonObject
        assertEquals("apple", report["w"].asString)
        assertTrue(report["m"].asLong > 0)
        // The report's id must match the "key_uuid" value in the activity's private preferences.
        assertEquals(app.activity.getPreferences(Context.MODE_PRIVATE).getString("key_uuid", ""), report["id"].asString)
        assertEquals("com.lanvefen.pronunciation", report["pname"].asString)
    }

    @Test
    fun aFailedReportSaysSoAndEnablesTheButtonAgain() {
        app.importSeed()
        // A folder put in place of the database's JSON file makes reading and writing it throw, so
        // the report's task fails.
        File(app.dir, "main-db.example.json").apply { delete(); mkdir() }
        app.compose.onNode(flag).performClick()
        app.waitForText("Failed to report Apple")
        // After a failure the button is enabled again, so the report can be retried.
        app.compose.onNode(flag).assertIsEnabled()
    }
}

/** A word with characters that a database key can't hold, alone in the list. */
@RunWith(RobolectricTestRunner::class)
class ReportOfAnAbbreviationTest {
    @get:Rule
    val app = AppRule("""{"urlsTbl": {"1": {"w": "e.g.", "d": "For example."}}}""")

    @Test
    fun reportStoresItUnderAKeyWithTheDotsEncoded() {
        app.importSeed(count = 1)
        app.compose.onNode(flagIn(hasText("1") and hasText("E.g."))).performClick()
        app.waitForText("E.g. reported")
        // DatabaseReference.child rejects '.', so each dot in the key is stored percent-encoded as
        // %2E.
        assertEquals("e.g.", app.table("gReportsTbl")["e%2Eg%2E"].asJsonObject["w"].asString)
    }
}
