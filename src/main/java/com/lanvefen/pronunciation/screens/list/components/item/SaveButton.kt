/*
 * Renders a save toggle for a word backed by the activity's model. The stored SavedWord row is
 * observed as LiveData keyed by the word text, and clicks insert or delete that row. In the list
 * layout the label, icon and action all depend on whether a row exists; in the saved-words layout
 * the button only removes.
 */
package com.lanvefen.pronunciation.screens.list.components.item

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.brand.BrandOutlinedButton
import com.lanvefen.pronunciation.room.SavedWord
import com.lanvefen.pronunciation.room.Word

@Composable
fun SaveButton(
    context: MainActivity,
    item: Word,
    isSavedLayout: Boolean = false,
) {
    // A null value means the word is not saved; observing makes the
    // title, icon and click action follow the stored state.
    val savedItem = context.model.getSavedItemLive(item.w).observeAsState().value
    // The saved-layout branch still observes the lookup above but ignores its value and always
    // deletes by item.w.
    if (!isSavedLayout)
        BrandOutlinedButton(
            label = when (savedItem) {
                null -> "Save"
                else -> "Saved"
            },
            onClick = {
                when (savedItem) {
                    null -> {
                        // The new row pairs the word with the current time. Once the observed
                        // lookup reflects it, savedItem becomes non-null and the button switches
                        // to "Saved" with a filled heart.
                        context.model
                            .insertSavedItem(
                                SavedWord(
                                    item.w,
                                    System.currentTimeMillis()
                                )
                            )
                    }

                    else -> {
                        context.model.deleteSavedItem(savedItem.w)
                    }
                }
            },
            imageVector = when (savedItem) {
                null -> Icons.Filled.FavoriteBorder
                else -> Icons.Filled.Favorite
            }
        )
    else
        BrandOutlinedButton(
            label = "Remove",
            onClick = { context.model.deleteSavedItem(item.w) },
            imageVector = Icons.Filled.Close
        )
}
