/*
 * Draws a small floating button at the right edge, halfway down, that jumps a lazy list to its top
 * or its end. The click handler and the icon's rotation test the same condition, so the arrow
 * always points where a tap will go. Scrolling runs on context.scope because animateScrollToItem
 * suspends.
 */
package com.lanvefen.pronunciation.screens.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.ui.theme.navy50
import com.lanvefen.pronunciation.ui.theme.navy500

import kotlinx.coroutines.launch

@Composable
fun LazyColumnScroller(
    context: MainActivity,
    listState: LazyListState,
    itemsList: List<Any>,
) {
    // The Box fills its parent so that CenterEnd pins the button to the right edge, mid-height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        FloatingActionButton(
            onClick = {
                // Jump to the top when past the middle of the list, otherwise to the end
                context.scope.launch {
                    // Integer division: with 10 items, index 6 scrolls to the top, while index 5
                    // scrolls to the end.
                    if (listState.firstVisibleItemIndex > itemsList.size / 2) {
                        listState.animateScrollToItem(0)
                    } else listState.animateScrollToItem(itemsList.size)
                }
            },
            modifier = Modifier
                .size(32.dp),
            backgroundColor = navy500
        ) {
            // Reading firstVisibleItemIndex here recomposes the icon while scrolling, flipping the
            // arrow to point up past the middle.
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = "",
                modifier = Modifier
                    .rotate(if (listState.firstVisibleItemIndex > itemsList.size / 2) 180f else 0f),
                tint = navy50
            )
        }
    }
}
