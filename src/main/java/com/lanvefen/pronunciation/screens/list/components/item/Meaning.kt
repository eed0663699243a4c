/*
 * Renders each non-blank string of the array as its own row, an arrow icon followed by the trimmed
 * text. Rows stack top-aligned in a column with 4 dp between them and 12 dp below the whole block.
 * Blank entries are skipped, so they add neither a row nor spacing.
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
fun MeaningComposable(
    array: Array<String>
) {
    // The 12 dp bottom padding remains even when every entry is blank, leaving an empty gap.
    Box(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .wrapContentHeight(Alignment.Top)
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(Alignment.Top),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            array.forEach {
                // An entry such as "  " trims to length 0 and is dropped, and kept entries are
                // shown trimmed.
                if (it.trim().length > 0) {
                    Row(
                        modifier = Modifier.wrapContentHeight(Alignment.Top),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The empty description gives the arrow no spoken label. The top padding
                        // shifts it 2 dp below the row's top edge.
                        Icon(
                            painter = painterResource(id = R.drawable.icon_arrow_right_light),
                            contentDescription = "",
                            modifier = Modifier.padding(top = 2.dp, end = 6.dp),
                            tint = DesignConstants.meaningIconTint
                        )
                        // Multi-line text grows downward while the icon stays at the row's top.
                        Text(
                            text = it.trim(),
                            color = navy900,
                            fontSize = SizeConstants.itemMeaningTextSize,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
    }
}
