/*
 * Builds a navigation drawer with four entries, each of which closes the drawer and navigates to a
 * fixed route string. All four click handlers share the caller's scaffold state and coroutine
 * scope.
 */
package com.lanvefen.pronunciation.scaffolds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.lanvefen.pronunciation.ui.theme.navy100
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller must pass a coroutine scope because closing the drawer is a suspend call.
 */
@Composable
fun DrawerContent(
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(navy100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DrawerMenuItem(
            label = "Open By APP",
            icon = Icons.Default.CheckCircle
        ) {
            // launch returns at once, so the navigate call below runs while the drawer is still
            // closing, not after it has closed.
            scope.launch {
                scaffoldState.drawerState.close()
            }
            // The route must match a destination registered in the NavController graph, or
            // navigate throws.
            navController.navigate("openByAppScreen")
        }

        DrawerMenuItem(
            label = "Open By Device",
            icon = Icons.Default.CheckCircle
        ) {
            scope.launch {
                scaffoldState.drawerState.close()
            }
            navController.navigate("openByDeviceScreen")
        }

        DrawerMenuItem(
            label = "Install By APP",
            icon = Icons.Default.CheckCircle
        ) {
            scope.launch {
                scaffoldState.drawerState.close()
            }
            navController.navigate("installByAppScreen")
        }

        DrawerMenuItem(
            label = "Install By Device",
            icon = Icons.Default.CheckCircle
        ) {
            scope.launch {
                scaffoldState.drawerState.close()
            }
            // Each tap adds a new back stack entry, so repeated taps stack duplicate screens.
            navController.navigate("installByDeviceScreen")
        }
    }
}
