/*
 * Shows a flag button that reports a word by writing a GReport (trimmed word, current time, saved
 * UUID and package name) under a child of the reports table reached through secret.refGReportsTbl.
 * Two remembered flags drive the UI: isVisible swaps the button for a spinner while the write is
 * pending, and isEnabled gates clicks. The write's success and failure listeners bring the button
 * back and post a snackbar through the activity's coroutine scope. In the saved-words layout
 * nothing is drawn.
 */
package com.lanvefen.pronunciation.screens.list.components.item

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.extension.Capitalize
import com.lanvefen.pronunciation.extension.getSavedUUID
import com.lanvefen.pronunciation.firebase.GReport
import com.lanvefen.pronunciation.firebase.secret
import com.lanvefen.pronunciation.room.Word
import com.lanvefen.pronunciation.ui.theme.navy500
import kotlinx.coroutines.launch

@Composable
fun ReportButton(
    context: MainActivity,
    item: Word,
    isSavedLayout: Boolean = false,
) {
    // Trimmed because the word is also the database child key, so padded variants land on the same
    // node, and a later report of the same word overwrites the earlier one. The characters that a
    // key can't hold ('.', '#', '$', '[', ']' and the path separator '/') are percent-encoded in it.
    val word = item.w.trim()
    // Only the failure listener sets this back to true, so after a successful report the button
    // stays disabled for as long as this state is remembered.
    val isEnabled = remember { mutableStateOf(true) }
    val isVisible = remember { mutableStateOf(true) }

    // Both the button and its trailing spacer are skipped here, so a saved-layout row has no
    // report control and no extra gap.
    if (!isSavedLayout) {
        Row(
            modifier = Modifier.wrapContentSize(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A progress indicator replaces the button while the report is being sent
            if (isVisible.value)
                // The key passed to child() replaces each forbidden character with '%' and its
                // two-digit uppercase hex code, so "e.g" becomes "e%2Eg" and "a/b" becomes
                // "a%2Fb", while the stored GReport keeps the unencoded word.
                IconButton(
                    onClick = {
                        isVisible.value = false
                        isEnabled.value = false
                        val time = System.currentTimeMillis()
                        val uuid = context.getSavedUUID()
                        val pkg = context.packageName
                        val data = GReport(word, time, uuid, pkg)

                        secret
                            .refGReportsTbl
                            .child(word.replace(Regex("""[.#$\[\]/]""")) { "%%%02X".format(it.value[0].code) })
                            .setValue(data)
                            .addOnSuccessListener {
                                // Success makes the button visible again but leaves it disabled.
                                // showSnackbar suspends, so it is launched in the activity scope
                                // instead of being called directly from the listener.
                                Log.d("xapp", "${word} reported")
                                isVisible.value = true
                                context.scope.launch {
                                    context.scaffoldState.snackbarHostState.showSnackbar("${word.Capitalize()} reported")
                                }
                            }
                            .addOnFailureListener {
                                // Failure resets both flags, so the user can try reporting the
                                // same word again.
                                Log.d("xapp", "${word} report failed")
                                isEnabled.value = true
                                isVisible.value = true
                                context.scope.launch {
                                    context.scaffoldState.snackbarHostState.showSnackbar("Failed to report ${word.Capitalize()}")
                                }
                            }
                    },
                    modifier = Modifier.size(24.dp),
                    enabled = isEnabled.value
                ) {
                    Icon(
                        imageVector = Icons.Filled.Flag,
                        contentDescription = "",
                    )
                }
            else
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = navy500,
                    strokeWidth = 2.dp
                )
        }
        Spacer(Modifier.width(8.dp))
    }
}
