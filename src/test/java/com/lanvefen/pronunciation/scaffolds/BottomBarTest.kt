/*
 * Drives the bottom bar through AppRule. Each item must navigate to its route, and the last slot's
 * Share or Rate must launch the matching intent. With no app able to take the link, the list must
 * stay in place. A loaded banner must write exactly one admob record. Started intents are read
 * from Robolectric's record of them rather than actually launched.
 */
package com.lanvefen.pronunciation.scaffolds

import android.content.Intent
import android.os.Build
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.lanvefen.pronunciation.AppRule
import com.lanvefen.pronunciation.constants.SettingConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Rate opens this link, and Share sends it after "English Pronunciation. ".
 */
private const val storeLink = "https://play.google.com/store/apps/details?id=com.lanvefen.pronunciation"

@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    @get:Rule
    val app = AppRule()

    /**
     * Is null until the navigation controller has a destination.
     */
    private fun route() = app.activity.navController.currentDestination?.route

    /** The last slot shows Share or Rate at random; this is the one showing now. */
    private fun lastSlot() =
        listOf("Share", "Rate").single { app.compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun itemsOpenTheirScreens() {
        app.importSeed()
        app.openTab("Saved")
        app.waitForText("Saved Words list empty")
        assertEquals("savedScreen", route())
        app.openTab("Sync")
        app.compose.onNodeWithText("Update").assertExists()
        // The route is the pattern with its placeholder, not the filled-in value.
        assertEquals("downloadScreen/{downloadType}", route())
        app.openTab("Home")
        app.waitForText("Search from 4 words")
        assertEquals("listScreen", route())
    }

    @Test
    fun shareSendsAndRateOpensTheStoreLink() {
        app.importSeed()
        val seen = mutableSetOf<String>()
        // Stops doing work once both labels have been seen; 30 caps how many random draws are
        // tried.
        repeat(30) {
            // return@repeat only ends this iteration, so later iterations return at once.
            if (seen.size == 2) return@repeat
            // Another item's tap recomposes the bar, which flips the last slot's coin again.
            app.openTab("Home")
            val label = lastSlot()
            app.openTab(label)
            // nextStartedActivity removes the intent it returns, so each iteration reads only its
            // own tap's intent.
            val intent = shadowOf(app.activity).nextStartedActivity
            if (label == "Share") {
                assertEquals(Intent.ACTION_SEND, intent.action)
                assertEquals("text/plain", intent.type)
                assertEquals("English Pronunciation. $storeLink", intent.getStringExtra(Intent.EXTRA_TEXT))
            } else {
                assertEquals(Intent.ACTION_VIEW, intent.action)
                assertEquals(storeLink, intent.dataString)
            }
            seen += label
        }
        assertEquals(setOf("Share", "Rate"), seen)
    }

    @Test
    fun withNoAppToTakeTheLinkNothingHappens() {
        app.importSeed()
        // With activity checking on, Robolectric starts no activity for an intent that nothing
        // resolves.
        shadowOf(app.activity.application).checkActivities(true)
        app.openTab(lastSlot())
        assertNull(shadowOf(app.activity).nextStartedActivity)
        // The list is still shown, so the failed launch did not leave the screen.
        app.compose.onNodeWithText("Search from 4 words").assertExists()
    }

    @Test
    fun aLoadedBannerLogsOneAdmobRecord() {
        // The record is written asynchronously once the banner loads, so the table is polled for
        // up to 10 seconds.
        app.compose.waitUntil(10_000) { app.table("gAdmobTbl").size() > 0 }
        val record = app.table("gAdmobTbl").entrySet().single().value.asJsonObject
        // 0 is logAdmob's default type.
        assertEquals(0, record["t"].asInt)
        assertEquals(SettingConstants.manufacturer, record["dman"].asString)
        assertEquals(Build.MODEL + " (" + app.activity.packageManager.getPackageInfo(app.activity.packageName, 0).versionName + ")", record["dmod"].asString)
        assertEquals("com.lanvefen.pronunciation", record["pname"].asString)
    }
}
