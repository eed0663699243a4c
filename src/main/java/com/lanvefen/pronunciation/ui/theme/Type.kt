package com.lanvefen.pronunciation.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.lanvefen.pronunciation.R

// Set of Material typography styles to start with
val Typography = Typography(
    body1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default
    )
)

// Global font family
val fredoka = FontFamily(
    Font(R.font.fredoka_light, FontWeight.Light),
    Font(R.font.fredoka_regular, FontWeight.Normal),
    Font(R.font.fredoka_medium, FontWeight.Medium),
    Font(R.font.fredoka_semi_bold, FontWeight.SemiBold),
    Font(R.font.fredoka_bold, FontWeight.Bold)
)

// Set of Material typography styles to start with
val fredokaTypography = Typography(
    defaultFontFamily = fredoka,
    // Typography of the buttons
    button = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.Default
    )
)
