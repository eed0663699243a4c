/*
 * Holds a back-arrow icon tinted navy50 as a composable lambda, so callers can pass it straight
 * into a content slot.
 */
package com.lanvefen.pronunciation.screens.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

import com.lanvefen.pronunciation.ui.theme.navy50

internal val ReferenceFABsIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, "", tint = navy50)
}
