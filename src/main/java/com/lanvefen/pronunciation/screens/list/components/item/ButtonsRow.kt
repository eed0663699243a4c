package com.lanvefen.pronunciation.screens.list.components.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.R
import com.lanvefen.pronunciation.brand.BrandOutlinedButton
import com.lanvefen.pronunciation.room.Word

/**
 * isSavedLayout defaults to false and is passed on to SaveButton and ReportButton.
 */
@Composable
fun ButtonsRow(context: MainActivity, item: Word, isSavedLayout: Boolean = false) {
    // Trimmed once so the UK and US buttons speak the same text without surrounding whitespace.
    val textToSpeak = item.w.trim()

    // fillMaxWidth followed by wrapContentSize centers the buttons as one group across the full
    // width, keeping 4dp gaps between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.Center),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // UK Button with Speaker Icon
        BrandOutlinedButton(
            label = "UK",
            painterId = R.drawable.icon_volume_up_light,
            onClick = { context.speakNowUK(textToSpeak) }
        )

        // US Button with Speaker Icon
        BrandOutlinedButton(
            label = "US",
            painterId = R.drawable.icon_volume_up_light,
            onClick = { context.speakNowUS(textToSpeak) }
        )

        // Save button
        SaveButton(context, item, isSavedLayout)

        // Report button, drawn only outside the saved layout
        ReportButton(context, item, isSavedLayout)
    }
}
