/*
 * Builds the app's navigation graph with the list screen as the start destination and the saved,
 * reference and download screens as further routes built from shared constants. Every destination
 * receives the activity, whose navController drives this host. The two parameterized routes each
 * take one string argument from the back stack entry.
 */
package com.lanvefen.pronunciation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.constants.StringConstants
import com.lanvefen.pronunciation.screens.DownloadScreen
import com.lanvefen.pronunciation.screens.ReferenceScreen
import com.lanvefen.pronunciation.screens.list.ListScreen
import com.lanvefen.pronunciation.screens.saved.SavedScreen

@Composable
fun Navigator(context: MainActivity) {
    // Route strings registered here must match the ones passed when navigating through this same
    // controller.
    NavHost(navController = context.navController, startDestination = StringConstants.listScreen) {
        composable(StringConstants.listScreen) {
            ListScreen(context)
        }
        composable(StringConstants.savedScreen) {
            SavedScreen(context)
        }
        // The argument is passed on as nullable, so ReferenceScreen gets null when wordString is
        // absent.
        composable(
            "${StringConstants.referenceScreen}/{wordString}",
        ) { backStackEntry ->
            ReferenceScreen(context, backStackEntry.arguments?.getString("wordString"))
        }
        // orEmpty turns a missing downloadType into an empty string, so DownloadScreen always
        // receives a non-null value.
        composable(
            "${StringConstants.downloadScreen}/{downloadType}",
        ) { backStackEntry ->
            DownloadScreen(context, backStackEntry.arguments?.getString("downloadType").orEmpty())
        }
    }
}
