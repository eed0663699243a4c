/*
 * Builds the app's top-level Material scaffold from the activity's shared scaffold state, with an
 * animated bottom bar and the activity's main content in the body.
 */
package com.lanvefen.pronunciation.scaffolds

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.lanvefen.pronunciation.MainActivity

@Composable
fun GetScaffold(context: MainActivity) {
    // Remembered so the flag survives recomposition; it starts visible.
    val bottomBarVisibility = remember { mutableStateOf(true) }
    val scaffoldState = context.scaffoldState

    Scaffold(
        scaffoldState = scaffoldState,
        bottomBar = {
            AnimatedVisibility(visible = bottomBarVisibility.value) {
                // Read inside the bar's lambda, so the controller is only fetched while the bar is
                // shown.
                val navController = context.navController
                BottomBar(context, navController)
            }
        },
        content = { MainContent(context) }
    )
}
