/*
 * Checks the first start under Robolectric. The seed's words must reach the list. Each activity
 * start must write an open record whose id is empty before the install id is stored and equals
 * that id afterwards.
 */
package com.lanvefen.pronunciation

import android.content.Context
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun firstStartImportsTheSeededWordsAndListsThem() {
        // Waits for the default four seeded words to import and opens the list.
        app.importSeed()
        app.compose.onNodeWithText("Apple").assertIsDisplayed()
        app.compose.onNodeWithText("A small orange fruit with a stone.").assertIsDisplayed()
    }

    @Test
    fun eachStartLogsAnOpenCarryingTheInstallIdOnceStored() {
        // Read before the import, and single() requires that exactly one open has been logged so
        // far.
        val first = app.table("gOpenLogsTbl").entrySet().single().value.asJsonObject
        assertEquals("", first["id"].asString)
        assertEquals("com.lanvefen.pronunciation", first["pname"].asString)
        app.importSeed()
        // The import stores the install id, so it is available at this point.
        val installId = app.activity.getPreferences(Context.MODE_PRIVATE).getString("key_uuid", "")

        // Recreating runs onCreate again, which logs a second open that now carries the stored id.
        app.compose.activityRule.scenario.recreate()
        // Keys are millisecond timestamps, so sorting them numerically puts the newest open last.
        val opens = app.table("gOpenLogsTbl").entrySet().sortedBy { it.key.toLong() }
        assertEquals(2, opens.size)
        assertEquals(installId, opens.last().value.asJsonObject["id"].asString)
    }
}
