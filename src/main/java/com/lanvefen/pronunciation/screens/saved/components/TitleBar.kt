/*
 * Shows the saved-words top bar: the word count arrives as a Flow, is collected into Compose
 * state, and becomes a title placed after a heart icon and a 12 dp gap, over the navy500
 * background.
 */
package com.lanvefen.pronunciation.screens.saved.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanvefen.pronunciation.brand.titleBarTextStyle
import com.lanvefen.pronunciation.constants.DesignConstants
import com.lanvefen.pronunciation.ui.theme.navy500

import kotlinx.coroutines.flow.Flow

@Composable
fun TitleBar(counter: Flow<Int>) {
    // Saved words count
    val savedWordsCount by counter.collectAsState(initial = 0)
    // Title bar text
    val title = if (savedWordsCount > 0) "$savedWordsCount Saved words" else "Saved Words list empty"
    // Show title bar
    TopAppBar(
        title = {
            // Title bar icon
            Icon(
                imageVector = Icons.Filled.Favorite,
                contentDescription = "",
                tint = DesignConstants.titleBarIconTint
            )
            // Spacer between text and title bar icon
            Spacer(modifier = Modifier.width(12.dp))
            // Title bar text
            Text(
                text = title,
                style = titleBarTextStyle
            )
        },
        backgroundColor = navy500
    )
}
