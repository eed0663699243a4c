/*
 * Builds the app's bottom area: an ad banner row stacked above a bottom navigation bar with four
 * items. One remembered string, selectedItem, is shared by every item. Each click stores that
 * item's key, then either navigates through the NavController or calls a share or rate extension
 * on the activity. The fourth item is picked at random during composition, so it shows either
 * Share or Rate.
 */
package com.lanvefen.pronunciation.scaffolds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.ad.AdmobBannerHolder
import com.lanvefen.pronunciation.constants.StringConstants
import com.lanvefen.pronunciation.share.rateThisAppGooglePlayStore
import com.lanvefen.pronunciation.share.shareThisAppGooglePlayStore
import kotlin.random.Random

@Composable
fun BottomBar(context: MainActivity, navController: NavController) {

    // Starts as "Dashboard", which matches no item key, so no item shows as selected until the
    // first click; remember keeps the value across recompositions.
    var selectedItem by remember { mutableStateOf("Dashboard") }
    // The 50 is a percentage, so each corner radius is half the shape's smaller side.
    val shape = RoundedCornerShape(50)

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // The banner sits in its own full-width row above the bar, so its height adds to the
            // height of the whole bottom area.
            AdmobBannerHolder(context)
        }

        // Zero padding lets the navigation items span the full width of the bar.
        BottomAppBar(
            cutoutShape = shape,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        ) {
            BottomNavigation() {
                BottomNavigationItem(
                    selected = selectedItem == "home",
                    onClick = {
                        selectedItem = "home"
                        navController.navigate(StringConstants.listScreen)
                    },
                    icon = { },
                    label = { Text("Home") },
                )

                BottomNavigationItem(
                    selected = selectedItem == "saved",
                    onClick = {
                        selectedItem = "saved"
                        navController.navigate(StringConstants.savedScreen)
                    },
                    icon = { },
                    label = { Text("Saved") },
                )

                // The route appends the update type as a path segment, giving
                // "<downloadScreen>/<downloadTypeUpdate>".
                BottomNavigationItem(
                    selected = selectedItem == "sync",
                    onClick = {
                        selectedItem = "sync"
                        navController.navigate("${StringConstants.downloadScreen}/${StringConstants.downloadTypeUpdate}")
                    },
                    modifier = Modifier.fillMaxSize(),
                    icon = { },
                    label = { Text("Sync") },
                )

                // Randomly shows either the share item or the rate item
                val random = Random.nextBoolean()
                // The coin flip is not remembered, so any recomposition of this lambda, such as
                // the one after a click changes selectedItem, can swap Share and Rate.
                if (random) {
                    BottomNavigationItem(
                        selected = selectedItem == "share",
                        onClick = {
                            selectedItem = "share"
                            context.shareThisAppGooglePlayStore()
                        },
                        icon = { },
                        label = { Text("Share") },
                    )
                } else {
                    // Rate reuses the "share" key, so whichever of the two is shown is highlighted
                    // after its click.
                    BottomNavigationItem(
                        selected = selectedItem == "share",
                        onClick = {
                            selectedItem = "share"
                            context.rateThisAppGooglePlayStore()
                        },
                        icon = { },
                        label = { Text("Rate") },
                    )
                }
            }
        }
    }
}
