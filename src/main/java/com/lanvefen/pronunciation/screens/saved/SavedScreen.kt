/*
 * Shows the saved-items screen. On entry it asks the model to load saved items, then collects the
 * model's savedItems state and draws a title bar with the item count and a lazy list of rows
 * numbered from 1. A fading scroller appears when the list is long, and it shares the list's
 * scroll state.
 */
package com.lanvefen.pronunciation.screens.saved

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.ad.GetBannerCardHeight
import com.lanvefen.pronunciation.constants.SizeConstants
import com.lanvefen.pronunciation.screens.components.LazyColumnScroller
import com.lanvefen.pronunciation.screens.list.components.item.ItemLayout
import com.lanvefen.pronunciation.screens.saved.components.TitleBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Composable
fun SavedScreen(context: MainActivity) {
    Log.d("xapp","Saved screen call")

    // Keyed on Unit, so loading runs once when the screen enters composition, not on every
    // recomposition; the collected state then triggers recomposition when items arrive.
    LaunchedEffect(Unit) {
        context.model.loadSavedItems()
    }

    val savedItems by context.model.savedItems.collectAsState()
    // A new single-value flow is built on each recomposition from the current size, e.g. 3 saved
    // items yields a flow emitting 3.
    val savedWordsCount:Flow<Int> = flowOf(savedItems.size)
    // The same state goes to both the LazyColumn and LazyColumnScroller, so the scroller moves
    // this list.
    val listState = rememberLazyListState()


    Column(modifier = Modifier.fillMaxSize()) {
        TitleBar(counter = savedWordsCount)
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            itemsIndexed(savedItems) { index, item ->
                ItemLayout(context, item, index +1, true)
            }
            // Bottom space so the last item is not hidden behind the banner card
            item {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(GetBannerCardHeight()))
            }
        }
    }
    // Shown only above 20 items: 20 hides it, 21 shows it.
    AnimatedVisibility(
        visible = savedItems.size > 20,
        enter = fadeIn(animationSpec = tween(SizeConstants.animationDuration)),
        exit = fadeOut(animationSpec = tween(SizeConstants.animationDuration))
    ) {
        LazyColumnScroller(context, listState, savedItems)
    }
}
