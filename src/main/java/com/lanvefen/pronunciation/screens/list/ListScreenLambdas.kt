/*
 * Holds a single shared lazy-list item lambda that draws nothing and only reserves a full-width
 * blank slot sized by GetBannerCardHeight.
 */
package com.lanvefen.pronunciation.screens.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanvefen.pronunciation.ad.GetBannerCardHeight

internal object ListScreenLambdas {
  /**
   * Kept as a val in an object, so every list that passes it gets the same lambda instance.
   */
  val bannerAdSpace: @Composable LazyItemScope.() -> Unit = {
    // Banner ad height
    Box(Modifier.fillMaxWidth().height(GetBannerCardHeight()))
  }
}
