package com.lanvefen.pronunciation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanvefen.pronunciation.room.RoomSingleton
import org.junit.rules.ExternalResource
import org.junit.runner.Description
import org.junit.runners.model.Statement
import java.io.File
import java.nio.file.Files
import kotlin.concurrent.thread

/**
 * Starts MainActivity the way the host does, after pointing the database stand-in at a fresh
 * folder holding [linksDb] (the seed in stubs/ unless given) and emptying the app's Room database.
 */
class AppRule(private val linksDb: String? = File("stubs/seed/links-db.example.json").readText()) :
    ExternalResource() {
    val compose = createAndroidComposeRule<MainActivity>()
    lateinit var dir: File
    val activity: MainActivity get() = compose.activity

    override fun apply(base: Statement, description: Description): Statement =
        super.apply(compose.apply(base, description), description)

    override fun before() {
        dir = Files.createTempDirectory("firebase").toFile()
        linksDb?.let { File(dir, "links-db.example.json").writeText(it) }
        System.setProperty("firebase.database.dir", dir.path)
        val context = ApplicationProvider.getApplicationContext<Context>()
        thread { RoomSingleton.getInstance(context).clearAllTables() }.join()
    }

    /** A table of the main database stand-in, as the app has written it. */
    fun table(name: String): JsonObject {
        val file = File(dir, "main-db.example.json")
        if (!file.exists()) return JsonObject()
        return JsonParser.parseString(file.readText()).asJsonObject.getAsJsonObject(name) ?: JsonObject()
    }

    fun waitForText(text: String, timeoutMillis: Long = 20_000) = compose.waitUntil(timeoutMillis) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Clicks the bottom bar's item with this label. */
    fun openTab(label: String) = compose.onNode(
        hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
    ).performClick()

    /** The words stored as saved, read off the main thread as Room requires. */
    fun savedWords(): List<String> {
        var words = emptyList<String>()
        val context = activity
        thread { words = RoomSingleton.getInstance(context).savedDao().savedItems().map { it.w } }.join()
        return words
    }

    /** The first view of type T in the activity's window. */
    inline fun <reified T : View> findView(): T? = findView(T::class.java, activity.window.decorView)

    fun <T : View> findView(type: Class<T>, view: View): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(type, view.getChildAt(it)) }
        else -> null
    }

    /** Lets the first-start import of the seeded words finish and opens the list. */
    fun importSeed(count: Int = 4) {
        waitForText("$count Words downloaded successfully!")
        compose.onNodeWithText("Go to List").performClick()
        waitForText("Search from $count words")
    }
}

/** The screens' small round buttons (the list scroller, the reference screen's back and heart). */
val roundButton = SemanticsMatcher("32dp round button") {
    it.config.contains(SemanticsActions.OnClick) &&
        it.boundsInRoot.width.toInt() == (32 * it.layoutInfo.density.density).toInt()
}
