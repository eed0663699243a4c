package com.lanvefen.pronunciation.constants

import com.lanvefen.pronunciation.ui.theme.Navy100
import com.lanvefen.pronunciation.ui.theme.Navy500

class DesignConstants {
    companion object {
        val TitleBarIconTint = Navy100

        /**
         * The card background uses the same Navy100 shade as the title bar icon tint.
         */
        val CardBackgroundColor = Navy100
        val MeaningIconTint = Navy500
        val normalVerificationTint = Navy500
    }
}
