/*
 * Renders the list screen's top bar as a search field, with a voice icon followed by a single-line
 * text field on a navy background. Each keystroke writes the new value into the caller-owned
 * textState and at once asks context.model to load matching items, so filtering runs on every
 * change rather than on submit. The placeholder reads the model's item counter, so it updates
 * whenever that count changes. The keyboard's Done action only clears focus and starts no extra
 * search.
 */
package com.lanvefen.pronunciation.screens.list.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.R
import com.lanvefen.pronunciation.brand.titleBarTextStyle
import com.lanvefen.pronunciation.constants.StringConstants
import com.lanvefen.pronunciation.ui.theme.navy100
import com.lanvefen.pronunciation.ui.theme.navy200
import com.lanvefen.pronunciation.ui.theme.navy400
import com.lanvefen.pronunciation.ui.theme.navy500
import java.util.Locale

/**
 * Takes the activity so it can reach context.model; textState is hoisted, so the caller keeps the
 * query across recompositions and can read or reset it.
 */
@Composable
fun SearchBar(
    context: MainActivity, textState: MutableState<TextFieldValue>
) {
    val focusRequester = FocusRequester()
    // Read here because CompositionLocal values are available only during composition; the onDone
    // callback later uses this captured manager to drop focus and hide the cursor.
    val focusManager = LocalFocusManager.current
    // collectAsState subscribes to the counter state flow and recomposes on each new value; with a
    // count of 1200 the placeholder reads "Search from 1200 " followed by the app content name,
    // lowercased in the default locale.
    val wordCount by context.model.itemsCounter.collectAsState()
    // The model receives trimmed text, so typing "  cat " searches for "cat", while the field
    // still shows the spaces the user typed.
    TopAppBar(
        title = {
            Icon(
                painter = painterResource(id = R.drawable.icon_settings_voice_light),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(24.dp),
                tint = navy100
            )
            TextField(
                value = textState.value,
                onValueChange = {
                    textState.value = it
                    context.model.loadSearchedItems(it.text.trim())
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 4.dp)
                    .focusRequester(focusRequester),
                placeholder = {
                    Text(
                        text = "Search from $wordCount ${StringConstants.appContent.lowercase(
                            Locale.getDefault()
                        )}",
                        style = titleBarTextStyle)
                },
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = "", tint = navy200)
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = navy100,
                    backgroundColor = navy400,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        },
        backgroundColor = navy500
    )
}
