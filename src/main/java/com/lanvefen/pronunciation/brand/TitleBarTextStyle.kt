package com.lanvefen.pronunciation.brand

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvefen.pronunciation.ui.theme.navy50

/**
 * Text of the title bars, light on their navy500 background.
 */
val titleBarTextStyle = TextStyle(color = navy50, fontSize = 20.sp, fontWeight = FontWeight.Medium)
