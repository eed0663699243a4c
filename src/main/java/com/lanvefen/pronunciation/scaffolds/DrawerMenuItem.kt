/*
 * Draws one tappable menu row with an icon followed by a text label, built on the Material
 * dropdown menu item so that a tap anywhere on the row calls the given callback.
 */
package com.lanvefen.pronunciation.scaffolds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Every parameter has a default, so a bare call shows the favorite icon and does nothing when
 * clicked.
 */
@Composable
fun DrawerMenuItem(
    label: String = "",
    icon: ImageVector = Icons.Default.Favorite,
    onClick: () -> Unit = { }
) {
    DropdownMenuItem(onClick = onClick) {
        // Centers the icon and label vertically and keeps a fixed 12 dp gap between them.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Icon(imageVector = icon, contentDescription = "")
            Text(text = label)
        }
    }
}
