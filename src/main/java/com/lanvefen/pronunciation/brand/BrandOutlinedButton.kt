/*
 * Draws a pill-shaped outlined button with a 1.dp navy500 border. Its content row holds an
 * optional vector icon, an optional drawable icon and then the label. Each icon is drawn only when
 * its argument is non-null, so passing both shows both, vector first, each with 8.dp of space to
 * its right.
 */
package com.lanvefen.pronunciation.brand

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanvefen.pronunciation.ui.theme.navy50
import com.lanvefen.pronunciation.ui.theme.navy500

/**
 * Every parameter has a default, so a bare call gives a button with an empty label, no icon and a
 * click that does nothing.
 */
@Composable
fun BrandOutlinedButton(
                        label : String = "",
                        onClick : () -> Unit = {},
                        imageVector : ImageVector? = null,
                        painterId : Int? = null,
) {
    OutlinedButton(
        onClick = onClick,
        shape = RoundedCornerShape(50.dp),
        border = BorderStroke(1.dp, navy500),
        colors = ButtonDefaults.buttonColors()
    ) {
        // Both icons pass an empty contentDescription, so no icon text is given to accessibility
        // services and the label is the only readable text.
        imageVector?.let {
            Icon(
                imageVector = it,
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp),
                tint = navy50
            )
        }
        // painterId must be a drawable resource id that painterResource can load. It is tinted
        // with navy50, the same as the vector icon.
        painterId?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp),
                tint = navy50
            )
        }
        Text(text = label)
    }
}
