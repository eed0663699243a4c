/*
 * Keeps one shared composable lambda that draws the filled search icon in navy200, the same icon
 * and tint SearchBar uses as its trailing icon.
 */
package com.lanvefen.pronunciation.screens.list.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import com.lanvefen.pronunciation.ui.theme.navy200

internal object SearchBarLambdas {
  val searchIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Search, contentDescription = "", tint = navy200)
  }
}
