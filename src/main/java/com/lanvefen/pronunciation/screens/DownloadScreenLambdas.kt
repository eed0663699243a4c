/*
 * Holds icon-plus-label content lambdas to pass as a button's content slot. Being RowScope
 * extensions, they can only be invoked where a RowScope receiver is available.
 */
package com.lanvefen.pronunciation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvefen.pronunciation.R

internal object DownloadScreenLambdas {
    // Contents of the download screen's outlined buttons.

    internal val updateNowButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.icon_download_light),
            contentDescription = "",
            modifier = Modifier.padding(end = 12.dp)
        )
        Text("Update Now")
    }
    
    /**
     * Uses a built-in Material vector instead of a drawable, with the same 12dp gap as the other
     * button.
     */
    internal val showMeListButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.List,
            contentDescription = "",
            modifier = Modifier.padding(end = 12.dp)
        )
        Text("Show Me List")
    }
}
