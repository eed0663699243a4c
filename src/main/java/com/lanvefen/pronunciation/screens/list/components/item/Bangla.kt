/*
 * Shows a word's Bangla text in navy at the item meaning size, centered in a full-width box with
 * spacing below it.
 */
package com.lanvefen.pronunciation.screens.list.components.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.lanvefen.pronunciation.constants.SizeConstants
import com.lanvefen.pronunciation.ui.theme.navy900

@Composable
fun BanglaComposable(bangla: String) {
    // The Box fills the width and centers its child, and its bottom padding of 12dp spaces it from
    // what follows.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Text is only as wide as its content, so one line sits centered, while wrapped lines
        // follow TextAlign.Start.
        Text(
            text = bangla,
            color = navy900,
            fontSize = SizeConstants.itemMeaningTextSize,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )
    }
}
