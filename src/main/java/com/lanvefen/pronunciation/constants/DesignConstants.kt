package com.lanvefen.pronunciation.constants

import com.lanvefen.pronunciation.ui.theme.navy100
import com.lanvefen.pronunciation.ui.theme.navy500

class DesignConstants {
    companion object {
        val titleBarIconTint = navy100

        /**
         * The card background uses the same navy100 shade as the title bar icon tint.
         */
        val cardBackgroundColor = navy100
        val meaningIconTint = navy500
        val normalVerificationTint = navy500
    }
}
