package com.lanvefen.pronunciation.screens.list

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.TextFieldValue

import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.constants.SizeConstants
import com.lanvefen.pronunciation.constants.StringConstants
import com.lanvefen.pronunciation.screens.components.LazyColumnScroller
import com.lanvefen.pronunciation.screens.list.components.SearchBar
import com.lanvefen.pronunciation.screens.list.components.SearchNotification
import com.lanvefen.pronunciation.screens.list.components.item.ItemLayout
import com.lanvefen.pronunciation.screens.list.components.item.NotFoundItem

import java.util.Locale

/**
 * On entry this screen either goes to import or shows the full list. The notification area shows
 * only while the trimmed search text is non-empty, and the scroller only when there are more than
 * 20 items. The scroller sits outside the Column, so it is drawn on top of the list rather than
 * below it.
 */
@Composable
fun ListScreen(
    context: MainActivity
) {
    // This runs on every recomposition, not only once, so it can log many times per visit.
    Log.d("zx-screen", "List screen called")
    // Perform actions only on initial launch/creation/change.
    LaunchedEffect(Unit) {
        // Check whether the search DB has any item.
        context.model.loadHasItem()
        // Redirect to import screen if search DB is empty.
        if (!context.model.hasItem.value) {
            // If the search DB has no item, the screen sends the user to the import screen and
            // loads nothing here. hasItem is read right after loadHasItem() in the same coroutine.
            context.navController.navigate("${StringConstants.downloadScreen}/${StringConstants.downloadTypeImport}")
        } else {
            // Load DB item counter value before run DB search query with a empty keyword,
            // And display it's result.
            context.model.loadItemsCounter()
            // The counter loads first, then an empty keyword query fills the list with the full
            // result.
            context.model.loadSearchedItems("")
        }
    }
    // Remember text field value.
    val textState = remember { mutableStateOf(TextFieldValue("")) }
    // Define observer for search items.
    // Compose will recompose any scope that reads this value.
    val itemsList by context.model.searchedItems.collectAsState()
    // Remember list state variable.
    val listState = rememberLazyListState()
    // This column holds whole screen staff.
    Column(
        modifier = Modifier
            .pointerInput(Unit) {
                // A tap anywhere on the screen outside a field drops focus from the search bar.
                detectTapGestures(
                    onTap = { context.localFocusManager.clearFocus() }
                )
            }
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Here is the search bar.
        SearchBar(
            context,
            textState
        )
        // Search Notification area.
        AnimatedVisibility(
            visible = textState.value.text.trim().isNotEmpty(),
        ) {
            // Search notification counter text.
            // If no item matches, the text says nothing was found.
            val searchCounterText = if (itemsList.isNotEmpty()) {
                "${itemsList.size} ${
                    StringConstants.appContent.lowercase(
                        locale = Locale.getDefault()
                    )
                } found"
            } else {
                "No ${StringConstants.appContent.lowercase(locale = Locale.getDefault())} found"
            }
            // Both buttons run the same handler. Emptying the text hides this whole area, and
            // querying with "" brings back the full list.
            Column {
                // Notification bar.
                SearchNotification(
                    message = searchCounterText,
                    actionLabel = if (itemsList.isEmpty()) "Close" else "Clear",
                ) {
                    // Search notification trigger area.
                    context.localFocusManager.clearFocus()
                    // Clear value of search field.
                    textState.value = TextFieldValue("")
                    // Clear DB result by query empty string.
                    context.model.loadSearchedItems("")
                }
                // Show result not found text,.
                if (itemsList.isEmpty()) NotFoundItem(
                    context,
                    textState.value.text.trim(),
                )
            }
        }
        // This is lazy column compose function. It holds main data list display staff.
        // As it is lazy, so it loads items by needed basis.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // The list has its own tap detector, so a tap on a list row also clears focus.
                    detectTapGestures(
                        onTap = { context.localFocusManager.clearFocus() }
                    )
                },
            state = listState
        ) {
            // Create items,.
            itemsIndexed(itemsList) { index, word ->
                // Pass index values to ItemLayout function and display items.
                ItemLayout(context, word, counter = index + 1)
            }
            // The footer: an empty item as tall as the banner card, so the last cards scroll clear of it.
            item(content = ListScreenLambdas.bannerAdSpace)
        }
    }
    // Call index scroller button.
    AnimatedVisibility(
        visible = itemsList.size > 20,
        enter = fadeIn(tween(SizeConstants.animationDuration)),
        exit = fadeOut(tween(SizeConstants.animationDuration))
    ) {
        // Show the list scroller.
        LazyColumnScroller(context, listState, itemsList)
    }
}
