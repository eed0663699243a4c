/*
 * Builds a top app bar on a navy background, with a tinted icon from a drawable resource followed
 * by the title text.
 */
package com.lanvefen.pronunciation.screens.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanvefen.pronunciation.brand.titleBarTextStyle
import com.lanvefen.pronunciation.constants.DesignConstants
import com.lanvefen.pronunciation.ui.theme.navy500

/**
 * painterId must be a valid drawable resource id, because painterResource loads it directly. The
 * icon's content description is empty.
 */
@Composable
fun TitleBarPainter(painterId: Int, title: String) {
    // Icon, spacer and text all sit in the title slot, with 12 dp between the icon and the text.
    TopAppBar(
        title = {

            Icon(
                painter = painterResource(painterId),
                contentDescription = "",
                tint = DesignConstants.titleBarIconTint
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = title,
                style = titleBarTextStyle
            )
        },
        backgroundColor = navy500
    )
}
