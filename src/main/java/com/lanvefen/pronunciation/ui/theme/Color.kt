/*
 * Defines the app's color scales, navy, teal, red and beige, each in ten steps from 50 to 900, as
 * 32-bit ARGB constants in the form Compose's Color expects; the theme palettes and components
 * such as the title bar pick individual steps from here rather than literal values.
 */
package com.lanvefen.pronunciation.ui.theme

import androidx.compose.ui.graphics.Color

val navy50 = Color(0xFFE5E7ED)
val navy100 = Color(0xFFBEC4D3)
val navy200 = Color(0xFF949EB5)
val navy300 = Color(0xFF6D7A97)
val navy400 = Color(0xFF4F5F84)
/**
 * navy500 serves both as the title bar background and as the light palette's primary color, so
 * changing it alters both.
 */
val navy500 = Color(0xFF324572)
val navy600 = Color(0xFF2C3E6A)
val navy700 = Color(0xFF25365F)
val navy800 = Color(0xFF1E2D53)
val navy900 = Color(0xFF151D3B)

val teal50 = Color(0xFFE5E7ED)
val teal100 = Color(0xFFE5F4EA)
val teal200 = Color(0xFFC0E3CB)
val teal300 = Color(0xFF98D0AB)
val teal400 = Color(0xFF4DB273)
val teal500 = Color(0xFF24A55A)
val teal600 = Color(0xFF1C9651)
val teal700 = Color(0xFF128445)
val teal800 = Color(0xFF07733A)
val teal900 = Color(0xFF005526)

val red50 = Color(0xFFFBE3E8)
val red100 = Color(0xFFF6B8C5)
val red200 = Color(0xFFEF8BA0)
val red300 = Color(0xFFE75D7B)
val red400 = Color(0xFFDF3D61)
val red500 = Color(0xFFD82149)
val red600 = Color(0xFFC81C47)
val red700 = Color(0xFFB41744)
val red800 = Color(0xFFA01141)
val red900 = Color(0xFF7D083B)

val beige50 = Color(0xFFF0F1E5)
val beige100 = Color(0xFFDADBBD)
val beige200 = Color(0xFFC1C390)
val beige300 = Color(0xFFA8AD61)
val beige400 = Color(0xFF979F3E)
val beige500 = Color(0xFF859116)
val beige600 = Color(0xFF76830F)
val beige700 = Color(0xFF627204)
val beige800 = Color(0xFF4E5F00)
val beige900 = Color(0xFF2D4100)
