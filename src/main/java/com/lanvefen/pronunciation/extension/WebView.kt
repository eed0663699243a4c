/*
 * Configures a WebView to fill its FrameLayout parent, start from an emptied cache, draw on a
 * hardware layer, and allow DOM storage, media autoplay, pop-up windows and file access.
 */
package com.lanvefen.pronunciation.extension

import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

fun WebView.applySettings() {
    layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    )

    // The WebView cache is per application, so clearing it here also empties it for every other
    // WebView in the app.
    clearCache(true)

    val ws = settings

    ws.cacheMode = WebSettings.LOAD_DEFAULT
    ws.setSupportZoom(false)
    ws.builtInZoomControls = true
    ws.displayZoomControls = true
    // Text renders at 125 percent of normal size.
    ws.textZoom = 125
    ws.blockNetworkImage = false
    ws.loadsImagesAutomatically = true
    ws.safeBrowsingEnabled = true
    ws.useWideViewPort = true
    ws.loadWithOverviewMode = true
    ws.javaScriptCanOpenWindowsAutomatically = true
    ws.mediaPlaybackRequiresUserGesture = false
    ws.domStorageEnabled = true
    ws.setSupportMultipleWindows(true)
    ws.loadWithOverviewMode = true
    ws.allowContentAccess = true
    ws.setGeolocationEnabled(true)
    ws.allowUniversalAccessFromFileURLs = false
    ws.allowFileAccess = true

    this.fitsSystemWindows = true
    this.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
}
