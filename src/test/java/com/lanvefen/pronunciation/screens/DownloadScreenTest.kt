/*
 * Tests the first-start import and the Sync screen's update against a links file that AppRule
 * writes into its temp folder. writeLinksDb rewrites that file mid-test, so the next read sees new
 * rows or unparseable text. The seed mixes valid rows with a row lacking a word, a row that is not
 * an object and a row with an empty word. Only kiwi and lime therefore count as imported.
 */
package com.lanvefen.pronunciation.screens

import android.content.Context
import android.os.Build
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanvefen.pronunciation.AppRule
import com.lanvefen.pronunciation.R
import com.lanvefen.pronunciation.constants.SettingConstants
import com.lanvefen.pronunciation.extension.logAppInstallDetails
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadScreenTest {
    /**
     * Of the five entries, only a and e have a non-empty w, which gives count = 2 below.
     */
    @get:Rule
    val app = AppRule(
        """{"urlsTbl": {"a": {"w": "kiwi", "d": "A small fruit."}, "b": {"d": "no word"},
           "c": "not a row", "d": {"w": "", "d": "empty word"}, "e": {"w": "lime", "d": "A green fruit."}}}"""
    )

    private fun string(id: Int) = app.activity.getString(id)

    /**
     * Overwrites the same file AppRule seeded, in the folder it created in before().
     */
    private fun writeLinksDb(text: String) = File(app.dir, "links-db.example.json").writeText(text)

    @Test
    fun importShowsTheWaitThenStoresTheRowsWithAWordAndListsThem() {
        // The wait text and the indeterminate spinner show while the first import runs.
        app.compose.onNodeWithText(string(R.string.download_screen_wait_message)).assertIsDisplayed()
        app.compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertIsDisplayed()
        app.importSeed(count = 2)
        // The stored word "kiwi" shows capitalised as "Kiwi", while descriptions show as stored.
        app.compose.onNodeWithText("Kiwi").assertIsDisplayed()
        app.compose.onNodeWithText("A green fruit.").assertIsDisplayed()
    }

    @Test
    fun importLogsTheDownloadAndTheInstallOnce() {
        app.importSeed(count = 2)
        // single() requires exactly one download record, and its t is logDownload's default of 0.
        val download = app.table("gDownloadsTbl").entrySet().single().value.asJsonObject
        assertEquals(0, download["t"].asInt)
        assertEquals(SettingConstants.manufacturer, download["dman"].asString)
        assertEquals(Build.MODEL + " (" + app.activity.packageManager.getPackageInfo(app.activity.packageName, 0).versionName + ")", download["dmod"].asString)
        assertEquals("com.lanvefen.pronunciation", download["pname"].asString)

        // The !! holds because the import has stored the id by now.
        val installId = app.activity.getPreferences(Context.MODE_PRIVATE).getString("key_uuid", "")!!
        val install = app.table("gInstallLogsTbl").entrySet().single()
        // The install record is keyed by the install id, and its id field repeats it.
        assertEquals(installId, install.key)
        assertEquals(installId, install.value.asJsonObject["id"].asString)

        // A second call finds an id already stored and writes nothing, so the table keeps one
        // record.
        app.activity.logAppInstallDetails()
        assertEquals(1, app.table("gInstallLogsTbl").size())
    }

    @Test
    fun updateReplacesTheListWithTheNewRows() {
        app.importSeed(count = 2)
        // The new file holds only mango, for the update to read.
        writeLinksDb("""{"urlsTbl": {"x": {"w": "mango", "d": "A tropical fruit."}}}""")
        app.compose.onNodeWithText("Sync").performClick()
        app.compose.onNodeWithText("Update").performClick()
        app.compose.onNodeWithText(string(R.string.download_screen_wait_message)).assertIsDisplayed()
        app.waitForText("1 Words downloaded successfully!")
        // After a successful update the Update button is gone and Go to List is offered instead.
        app.compose.onNodeWithText("Update").assertDoesNotExist()
        app.compose.onNodeWithText("Go to List").performClick()
        app.waitForText("Mango")
        // The update replaces the list rather than merging into it, so kiwi disappears.
        app.compose.onNodeWithText("Kiwi").assertDoesNotExist()
    }

    @Test
    fun failedImportShowsTheErrorAndGoToList() {
        // The file is made unparseable before the first read, so the first-start import itself
        // fails.
        writeLinksDb("not json")
        app.waitForText(string(R.string.download_screen_error_message))
        // The spinner is gone once the error shows.
        app.compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertDoesNotExist()
        app.compose.onNodeWithText("Go to List").assertIsDisplayed()
    }

    @Test
    fun failedUpdateKeepsTheUpdateButtonForARetry() {
        app.importSeed(count = 2)
        writeLinksDb("not json")
        app.compose.onNodeWithText("Sync").performClick()
        app.compose.onNodeWithText("Update").performClick()
        app.waitForText(string(R.string.download_screen_error_message))
        // Unlike a failed first start, a failed update keeps Update available for a retry and
        // offers no Go to List.
        app.compose.onNodeWithText("Update").assertIsDisplayed()
        app.compose.onNodeWithText("Go to List").assertDoesNotExist()
    }
}
