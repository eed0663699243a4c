/*
 * Fills the whole screen with a box whose content aligns to the top start, and places the
 * activity's Navigator inside it, keeping a 56dp strip clear at the bottom.
 */
package com.lanvefen.pronunciation.scaffolds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.navigation.Navigator

@Composable
fun MainContent(context: MainActivity) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 56.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Navigator (context)
    }
}
