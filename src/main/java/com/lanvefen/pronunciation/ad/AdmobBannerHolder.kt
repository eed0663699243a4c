/*
 * Wraps the banner in a full-width elevated card whose row has a minimum height picked from the
 * screen height in dp. The configuration's height falls into one of three bands, and the band's
 * value goes to heightIn on the row that holds AdvertView. The row keeps that minimum height even
 * before an ad has loaded.
 */
package com.lanvefen.pronunciation.ad

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.ui.theme.navy50

@Composable
fun AdmobBannerHolder(context: MainActivity) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp

    // Example: a screen 640dp tall falls in 400..719 and gets 52; one 399dp tall gets 34, and one
    // 720dp tall gets 92.
    val cardHeight = when {
        screenHeight < 400 -> 34
        screenHeight in 400..719 -> 52
        // screenHeight >= 720
        else -> 92
    }

    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    ) {

        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = navy50, elevation = 4.dp
        ) {
            // The 16dp bottom padding is applied before heightIn, so it sits outside the minimum
            // height: at 52 the row is at least 68dp tall.
            Row(
                Modifier
                    .padding(top = 0.dp, bottom = 16.dp)
                    .heightIn(min = cardHeight.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AdvertView(context)
            }
        }
    }
}
