/*
 * Embeds a Google Mobile Ads banner in Compose through AndroidView. The factory builds the AdView
 * once, sets a standard banner size and a unit id from string resources, requests an ad and
 * attaches a listener that tells the hosting MainActivity when an ad loads. Nothing is composed in
 * preview mode.
 */
package com.lanvefen.pronunciation.ad

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.R
import com.lanvefen.pronunciation.extension.logAdmob
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

@Composable
fun AdvertView(activityContext: MainActivity, modifier: Modifier = Modifier) {
    // LocalInspectionMode is true in Compose previews and the layout inspector, so no AdView is
    // created there.
    val inEditMode = LocalInspectionMode.current
    if (!inEditMode) {
        AndroidView(
            factory = { context ->
                AdView(context).apply {
                    setAdSize(AdSize.BANNER)
                    adUnitId = context.getString(R.string.admob_banner_ad_id)
                    loadAd(AdRequest.Builder().build())
                    adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            // Only a successful load reaches the activity, through its logAdmob
                            // extension; the other callbacks do nothing.
                            activityContext.logAdmob()
                        }
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                        }
                        override fun onAdOpened() {}
                        override fun onAdClicked() {}
                        override fun onAdClosed() {}
                    }
                }
            },
            modifier = modifier.fillMaxWidth())
    }
}
