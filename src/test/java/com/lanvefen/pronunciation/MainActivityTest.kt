package com.lanvefen.pronunciation

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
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
        app.importSeed()
        app.compose.onNodeWithText("Apple").assertIsDisplayed()
        app.compose.onNodeWithText("A small orange fruit with a stone.").assertIsDisplayed()
    }
}
