/*
 * Looks up the url row for the word as LiveData. The web view reloads only when that row's u
 * differs from the page it already shows.
 */
package com.lanvefen.pronunciation.screens

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.extension.applySettings
import com.lanvefen.pronunciation.screens.components.ReferenceFABs

/**
 * Shows the word's stored link in a web view, with the back and save buttons over it.
 */
@Composable
fun ReferenceScreen(context: MainActivity, wordString: String?) {
    // A null word is looked up as "", and value stays null until the LiveData first emits, so
    // nothing loads before then.
    val url = context.model.getUrlItemLive(wordString.orEmpty()).observeAsState().value
    Box(modifier = Modifier.fillMaxSize()) {
        // factory runs once per view while update runs on every recomposition, so the url
        // comparison stops the same page from reloading.
        AndroidView(
            factory = { WebView(it).apply { applySettings() } },
            update = { webView -> url?.let { if (webView.url != it.u) webView.loadUrl(it.u) } },
            modifier = Modifier.fillMaxSize()
        )
        // It comes after the web view in the Box, so the buttons draw on top of the page.
        ReferenceFABs(context, wordString)
    }
}
