package com.lanvefen.pronunciation.constants

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SizeConstants {
    companion object {
        /**
         * A plain Int can be a const val. The dp and sp values below are not compile-time
         * constants, so they are plain vals.
         */
        const val animationDuration = 500
        val CardMargin = 8.dp
        val CardContentPadding = 12.dp
        val CardElevation = 4.dp

        val ItemTitleTextSize = 26.sp
        val ItemMeaningTextSize = 22.sp
        val ItemExampleTextSize = 22.sp
        val ItemDefinitionTextSize = 23.sp

        val ListPaddingForBannerAd = 132.dp
        val ScrollerBottomExtraPadding = 100.dp
    }
}
