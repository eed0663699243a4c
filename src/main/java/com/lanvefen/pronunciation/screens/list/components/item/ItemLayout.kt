/*
 * Renders one Word as a card in a list. An outer padded Box clears focus on tap, and a clickable
 * Card inside can open the reference screen for the item. The card stacks TitleRow,
 * DefinitionComposable and ButtonsRow in a column and hands each of them the activity, the item,
 * the counter or the saved-layout flag.
 */
package com.lanvefen.pronunciation.screens.list.components.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.constants.DesignConstants
import com.lanvefen.pronunciation.constants.SettingConstants
import com.lanvefen.pronunciation.constants.SizeConstants
import com.lanvefen.pronunciation.constants.StringConstants
import com.lanvefen.pronunciation.room.Word

/**
 * counter is only passed to TitleRow and isSavedLayout only to ButtonsRow, so the false default
 * affects nothing else here; context must provide localFocusManager and navController for the
 * event handlers.
 */
@Composable
fun ItemLayout(
    context: MainActivity,
    item: Word,
    counter: Int,
    isSavedLayout: Boolean = false
) {
    // The Unit key keeps the tap detector running across recompositions instead of restarting it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(SizeConstants.cardMargin)
            .pointerInput(Unit) {
                // Tapping outside a text field clears the current focus
                detectTapGestures(
                    onTap = {
                        context.localFocusManager.clearFocus()
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The route joins StringConstants.referenceScreen and item.w with a slash, so a base of
        // "reference" and a value of "cat" give "reference/cat"; with EnableReferenceScreen off
        // the card stays clickable but the click does nothing.
        Card(
            modifier = Modifier.fillMaxSize().clickable(enabled = true, onClick = {
                if (SettingConstants.EnableReferenceScreen) context.navController.navigate("${StringConstants.referenceScreen}/${item.w}")
            }),
            backgroundColor = DesignConstants.cardBackgroundColor,
            elevation = SizeConstants.cardElevation
        ) {
            Row(
                modifier = Modifier.padding(SizeConstants.cardContentPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleRow(
                        context = context,
                        item = item,
                        counter = counter
                    )

                    // Only item.t is passed here, while the rows above and below receive the whole
                    // item.
                    DefinitionComposable(
                        definition = item.t
                    )

                    ButtonsRow(
                        context = context,
                        item = item,
                        isSavedLayout = isSavedLayout
                    )
                }
            }
        }
    }
}
