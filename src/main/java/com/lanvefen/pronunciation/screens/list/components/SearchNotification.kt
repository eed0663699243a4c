/*
 * Shows a centered, full-width strip with a message beside an outlined button that holds a close
 * icon and a label. Pressing the button calls the caller's onClick, which does nothing by default.
 * The composable keeps no state, so the caller decides what the message says and what the button
 * does.
 */
package com.lanvefen.pronunciation.screens.list.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvefen.pronunciation.ui.theme.navy100
import com.lanvefen.pronunciation.ui.theme.navy50
import com.lanvefen.pronunciation.ui.theme.navy600
import com.lanvefen.pronunciation.ui.theme.navy900

/**
 * Defaults let a caller pass only the message, with actionLabel falling back to "Clear".
 */
@Composable
fun SearchNotification(
    message: String,
    actionLabel: String = "Clear",
    onClick: () -> Unit = {}
) {
    // Transparent means the background modifier paints nothing visible, so whatever lies behind
    // the row shows through.
    val backgroundColor = Color.Transparent

    // fillMaxWidth forces the full width, then wrapContentSize lets the row shrink to its
    // children's size and centers them inside the padded space.
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .padding(12.dp)
            .wrapContentSize(Alignment.Center),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = message,
            style = TextStyle(color = navy900, fontSize = 14.sp)
        )
        // The fixed 16dp gap keeps the message from touching the button's border.
        Spacer(modifier = Modifier.width(16.dp))
        // Only the background color is overridden here, so the other outlined-button colors keep
        // their ButtonDefaults values.
        OutlinedButton(
            onClick = onClick,
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.dp, navy100),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = navy50
            )
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "",
                tint = navy600
            )
            // Start padding separates the label from the icon inside the button.
            Text(
                text = actionLabel,
                modifier = Modifier.padding(start = 12.dp),
                color = navy600
            )
        }
    }
}
