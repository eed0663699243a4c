/*
 * Renders a centred message that quotes the searched text, with two buttons below it. Those
 * buttons speak that same text in UK or US English. SpeakUkAction and SpeakUsAction are built from
 * the activity and the text and serve as the click handlers. The two buttons share one icon and
 * differ only in label and action.
 */
package com.lanvefen.pronunciation.screens.list.components.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.R
import com.lanvefen.pronunciation.brand.BrandOutlinedButton
import com.lanvefen.pronunciation.ui.theme.navy900

/**
 * Says that the searched text is not in the list and still offers to speak it.
 */
@Composable
fun NotFoundItem(context: MainActivity, searchedText: String) {
    // The column pads 12dp and spaces the message 8dp from the button row.
    Column(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For "zebra" the text reads "zebra" in quotes followed by "not found", which
        // ListScreenTest matches exactly.
        Text(text = "\"$searchedText\" not found", color = navy900)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // A tap speaks the searched text, not the label.
            BrandOutlinedButton(
                label = "UK",
                onClick = SpeakUkAction(context, searchedText),
                painterId = R.drawable.icon_volume_up_light
            )
            BrandOutlinedButton(
                label = "US",
                onClick = SpeakUsAction(context, searchedText),
                painterId = R.drawable.icon_volume_up_light
            )
        }
    }
}
