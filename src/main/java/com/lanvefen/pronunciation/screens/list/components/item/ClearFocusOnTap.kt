/*
 * On each tap, clears the activity's local focus; the tapped offset itself is ignored.
 */
package com.lanvefen.pronunciation.screens.list.components.item

import androidx.compose.ui.geometry.Offset
import com.lanvefen.pronunciation.MainActivity

internal class ClearFocusOnTap(private val context: MainActivity) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        context.localFocusManager.clearFocus()
    }
}
