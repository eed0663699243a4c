/*
 * Maps the configuration's screen height in dp to a banner card height. It uses the same 400 and
 * 720 breakpoints as AdmobBannerHolder but returns larger values.
 */
package com.lanvefen.pronunciation.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun GetBannerCardHeight(): Dp {
	val configuration = LocalConfiguration.current
	val screenHeight = configuration.screenHeightDp
	val cardHeight = when {
		screenHeight < 400 -> 68.dp
		screenHeight in 400..719 -> 86.dp
		// screenHeight >= 720
		else -> 126.dp
	}
	return cardHeight
}
