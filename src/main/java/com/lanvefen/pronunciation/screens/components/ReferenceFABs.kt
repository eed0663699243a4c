/*
 * Draws two small floating buttons stacked in a column at the middle of the right edge. The first
 * goes back one screen; the second adds the word to or removes it from the activity model's saved
 * items. Because the toggle reads a live query, the icon changes after an insert or delete without
 * any local state.
 */
package com.lanvefen.pronunciation.screens.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.room.SavedWord
import com.lanvefen.pronunciation.ui.theme.navy50
import com.lanvefen.pronunciation.ui.theme.navy500

@Composable
fun ReferenceFABs(context: MainActivity, wordString: String?)  {
    // The !! throws if wordString is null. The value is null before the LiveData first emits and
    // when no saved row exists, and both cases count as not saved below.
    val savedItem = context.model.getSavedItemLive(wordString!!).observeAsState().value

    Box(
        modifier = Modifier.fillMaxSize().padding(12.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            FloatingActionButton(
                onClick = {
                    if (context.navController.previousBackStackEntry != null) {  // not empty back stack
                        // The check skips navigation when there is no previous entry to return to.
                        context.navController.navigateUp()
                    }
                },
                modifier = Modifier.size(32.dp),
                backgroundColor = navy500,
                content = ReferenceFABsIcon
            )
            FloatingActionButton(
                onClick = {
                    if (savedItem == null) {    // if not saved before
                        // Stores the word with the tap time in epoch milliseconds.
                        context.model.insertSavedItem(SavedWord(wordString, System.currentTimeMillis()))
                    } else {
                        // Deletes using the field read from the stored row, not wordString.
                        context.model.deleteSavedItem(savedItem.w)
                    }
                },
                modifier = Modifier.size(32.dp),
                backgroundColor = navy500
            ) {
                // An outlined heart means not saved and a filled heart means saved, matching the
                // branch in onClick.
                Icon(
                    imageVector = if (savedItem == null) Icons.Filled.FavoriteBorder else Icons.Filled.Favorite,
                    contentDescription = "",
                    tint = navy50
                )
            }
        }
    }
}
