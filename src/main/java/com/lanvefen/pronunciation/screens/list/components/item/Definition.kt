/*
 * Renders one definition string as centered, normal-weight navy text across the full available
 * width, with 8dp of space below it.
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
fun DefinitionComposable(definition: String) {

    // fillMaxWidth gives the box the whole row, so Center alignment and TextAlign.Center place the
    // text in the middle instead of at the start of a box only as wide as its text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        contentAlignment = Alignment.Center
    ) {

        Text(
            text = definition,
            color = navy900,
            fontSize = SizeConstants.itemDefinitionTextSize,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )

    }

}
