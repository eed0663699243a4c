/*
 * Wraps content in MaterialTheme, choosing the dark or light palette from a flag that defaults to
 * the system setting, and always applying fredokaTypography and Shapes.
 */
package com.lanvefen.pronunciation.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only three colors are set here; every other slot keeps the darkColors default.
 */
private val DarkColorPalette = darkColors(
    primary = navy200,
    primaryVariant = navy500,
    secondary = teal50
)

/**
 * Sets each color explicitly, with navy900 text on the light navy background and on the surface.
 */
private val LightColorPalette = lightColors(
    primary = navy500,
    primaryVariant = navy700,
    secondary = navy50,
    secondaryVariant = teal500,
    background = navy50,
    surface = navy200,
    error = red500,
    onPrimary = Color.White,
    onSecondary = navy900,
    onBackground = navy900,
    onSurface = navy900,
    onError = Color.White
)

@Composable
fun BrandTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = fredokaTypography,
        shapes = Shapes,
        content = content
    )
}
