/*
 * Holds shared sizes: dp values for card margin, padding and elevation, sp text sizes for the item
 * fields, bottom paddings for lists, and an integer animation duration.
 */
package com.lanvefen.pronunciation.constants

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SizeConstants {
    companion object {
        const val animationDuration = 500
        val cardMargin = 8.dp
        val cardContentPadding = 12.dp
        val cardElevation = 4.dp

        val itemTitleTextSize = 26.sp
        val itemMeaningTextSize = 22.sp
        val ItemExampleTextSize = 22.sp
        val itemDefinitionTextSize = 23.sp

        val ListPaddingForBannerAd = 132.dp
        val ScrollerBottomExtraPadding = 100.dp
    }
}
