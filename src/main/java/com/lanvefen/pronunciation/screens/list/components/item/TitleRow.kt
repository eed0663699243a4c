/*
 * Draws the heading of one word-list entry: a light navy band holding a small round counter badge
 * followed by the word's text, all centred. The counter is shown exactly as passed in, so the
 * caller decides the numbering. The activity is passed through only to build the badge's tap
 * handler.
 */
package com.lanvefen.pronunciation.screens.list.components.item

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.constants.SizeConstants
import com.lanvefen.pronunciation.extension.Capitalize
import com.lanvefen.pronunciation.room.Word
import com.lanvefen.pronunciation.ui.theme.navy100
import com.lanvefen.pronunciation.ui.theme.navy900

@Composable
fun TitleRow(context: MainActivity, item: Word, counter: Int) {
    Row {
        // The offset comes after background and fillMaxWidth, so the navy band keeps its
        // full-width place while the centred badge and title are drawn 10dp to the left.
        Row(
            modifier = Modifier
                .background(navy100)
                .fillMaxWidth()
                .offset(
                    x = (-10).dp
                ),
            horizontalArrangement = Arrangement.Center
        ) {
            // With a 48dp size and 4dp padding on each side, the circle is 40dp across; the clip
            // applies to that inner area.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .padding(all = 4.dp)
                    .clip(CircleShape)
                    .pointerInput(Unit) {
                        // Taps on the counter clear the search field's focus
                        detectTapGestures(onTap = ClearFocusOnTap(context))
                    }, contentAlignment = Alignment.Center
            ) {
                // The counter number is lifted 8dp above the badge's centre.
                Text(
                    text = counter.toString(),
                    modifier = Modifier.offset(y = (-8).dp),
                    color = navy900
                )
            }
            // Whitespace is trimmed from both ends of w before Capitalize runs, so stored spacing
            // never reaches the title.
            Text(
                text = item.w.trim().Capitalize(),
                modifier = Modifier.padding(horizontal = 4.dp),
                style = TextStyle(
                    color = navy900,
                    fontSize = SizeConstants.itemTitleTextSize,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}
