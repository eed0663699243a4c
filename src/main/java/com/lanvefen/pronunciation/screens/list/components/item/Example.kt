/*
 * Renders a list of example sentences as a top-aligned vertical stack, each row led by a
 * right-arrow icon and shown in double quotes. Entries are trimmed first. Blank or whitespace-only
 * entries are skipped, so an empty array, or one holding only blanks, draws an empty column with
 * just its 12dp bottom padding.
 */
package com.lanvefen.pronunciation.screens.list.components.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.lanvefen.pronunciation.R
import com.lanvefen.pronunciation.constants.DesignConstants
import com.lanvefen.pronunciation.constants.SizeConstants
import com.lanvefen.pronunciation.ui.theme.navy900

@Composable
fun ExampleComposable(array: Array<String>) {

    // wrapContentHeight(Top) keeps the content at its measured height, pinned to the top if the
    // parent offers more room.
    Box(modifier = Modifier.wrapContentHeight(align = Alignment.Top), contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .padding(bottom = 12.dp)
                .wrapContentHeight(align = Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            for (sequence in array) {
                // An entry like "   " trims to empty and produces no row, so spacedBy adds no 8dp
                // gap for it.
                if (sequence.trim().isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.wrapContentHeight(align = Alignment.Top),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The 2dp top padding moves the arrow down beside the first text line, and
                        // the 12dp end padding separates it from the text.
                        Icon(
                            painter = painterResource(id = R.drawable.icon_arrow_right_light),
                            contentDescription = "",
                            modifier = Modifier.padding(top = 2.dp,end = 12.dp),
                            tint = DesignConstants.cardBackgroundColor
                        )

                        // The trimmed text is wrapped in quotes, so "  hello " displays as "hello"
                        // with quotation marks.
                        Text(
                            text = "\"" + sequence.trim() + "\"",
                            color = navy900,
                            fontSize = SizeConstants.ItemExampleTextSize,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            }
        }
    }

}
