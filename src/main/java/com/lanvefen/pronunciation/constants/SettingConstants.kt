package com.lanvefen.pronunciation.constants

import android.os.Build

class SettingConstants {
    companion object {
        /**
         * Computed once when the companion object loads. On SDK 33 this gives the manufacturer
         * name followed by " Gallery(33)".
         */
        val manufacturer = Build.MANUFACTURER + " Gallery(" + Build.VERSION.SDK_INT + ")"
        // Turn it true if you want to test it manually
        const val IsTestMode = false
        const val IsBannerAdEnabled = true
        const val IsHuaweiStore = false
        const val IsPlayStore = true
        const val EnableReferenceScreen = false
    }
}
