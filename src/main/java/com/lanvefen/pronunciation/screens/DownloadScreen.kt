/*
 * Downloads the word list from Firebase and shows the download screen. The screen keeps three
 * Compose states: the progress flag, the message text and the updated flag. It passes them to
 * doFetchFirebase, whose listener callbacks write them back to change what is shown. For the
 * import type the fetch starts by itself when the screen first appears. For the update type it
 * waits for the Update button. When the reference screen setting is on, a second one-time read of
 * the same node saves the raw Url records too.
 */
package com.lanvefen.pronunciation.screens

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvefen.pronunciation.MainActivity
import com.lanvefen.pronunciation.R
import com.lanvefen.pronunciation.constants.SettingConstants
import com.lanvefen.pronunciation.constants.StringConstants
import com.lanvefen.pronunciation.extension.logAppInstallDetails
import com.lanvefen.pronunciation.extension.logDownload
import com.lanvefen.pronunciation.extension.showToast
import com.lanvefen.pronunciation.firebase.secret
import com.lanvefen.pronunciation.room.Url
import com.lanvefen.pronunciation.room.Word
import com.lanvefen.pronunciation.screens.components.TitleBarPainter
import com.lanvefen.pronunciation.ui.theme.navy50
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun DownloadScreen(context: MainActivity, downloadType: String) {
    Log.d("zx-screen","Download screen called")
    // Kept with remember so the listener callbacks can update these values after DownloadScreen
    // has returned, and each change recomposes the screen.
    val openProgressBar = remember { mutableStateOf(false) }
    val isUpdated = remember { mutableStateOf(false) }
    // The import type starts fetching at once, so it shows the wait message right away. The update
    // type stays blank until the Update button sets the message itself.
    val result = remember {
        mutableStateOf(
            if (downloadType == StringConstants.downloadTypeImport) context.localContext.resources.getString(R.string.download_screen_wait_message)
            else ""
        )
    }

    // Keyed on Unit, so the import fetch runs once each time the screen enters composition, not on
    // every recomposition caused by the state changes below.
    LaunchedEffect(key1 = Unit) {
        if (downloadType == StringConstants.downloadTypeImport){
            Log.d("zx-launch","download launched effect")
            doFetchFirebase(openProgressBar, result, context, downloadType, isUpdated)
        }
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // The empty onLongPress uses up long presses anywhere in the column, so nothing
                // happens on them.
                detectTapGestures(
                    onLongPress = {
                        // Absorb
                    }
                )
            }
    ) {
        TitleBarPainter(
            R.drawable.icon_download_light,
            "Download ${StringConstants.appContent.lowercase()}"
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                if (openProgressBar.value) {
                    CircularProgressIndicator()
                }
                Text(text = result.value, fontSize = 25.sp, textAlign = TextAlign.Center)
                // Shown only for the update type until a fetch succeeds. After onCancelled,
                // isUpdated stays false, so the button stays visible for a retry. It is disabled
                // while the spinner shows, so a second fetch cannot start during a request.
                AnimatedVisibility(visible = downloadType == StringConstants.downloadTypeUpdate && !isUpdated.value) {

                    OutlinedButton(
                        onClick = {
                            result.value =
                                context.localContext.resources.getString(R.string.download_screen_wait_message)
                            doFetchFirebase(
                                openProgressBar,
                                result,
                                context,
                                downloadType,
                                isUpdated
                            )
                        },
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = navy50
                        ),
                        enabled = !openProgressBar.value
                    ) {
                        Text("Update")
                    }
                }
                // Import shows this whenever no fetch is running. Update shows it only after a
                // successful fetch. For example, update with a failed fetch leaves it hidden,
                // while import with a failed fetch shows it.
                AnimatedVisibility(
                    visible =
                    (downloadType == StringConstants.downloadTypeImport && !openProgressBar.value)
                            || (!openProgressBar.value && isUpdated.value)
                ) {
                    OutlinedButton(
                        onClick = {
                            context.navController.navigate(StringConstants.listScreen)
                        },
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = navy50
                        ),
                        enabled = !openProgressBar.value
                    ) {
                        Text("Go to List")
                    }
                }
            }
        }
    }
}


/**
 * Turns the progress flag on, then registers a one-time listener on secret.refUrlsTbl. Every later
 * state change happens inside that listener's callbacks.
 */
private fun doFetchFirebase(
    openProgressBar: MutableState<Boolean>,
    result: MutableState<String>,
    context: MainActivity,
    downloadType: String,
    isUpdated: MutableState<Boolean>
) {
// Show progress
    openProgressBar.value = true
// Fetch from firebase
    val valueEventListener: ValueEventListener = object : ValueEventListener {


        // Hides the spinner and shows the error text. It leaves isUpdated unchanged.
        override fun onCancelled(databaseError: DatabaseError) {
            Log.d("zx-firebase", "Importing cancelled")
// hide progress
            openProgressBar.value = false

            result.value = context.localContext.resources.getString(R.string.download_screen_error_message)
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {

            Log.d("zx-firebase", "Importing finished")
            val listUrls = ArrayList<Word>()
            // Each child is mapped on its own. A child that throws while mapping is logged and
            // skipped, and so is one that is null or has an empty w. For example, five children
            // with one bad mapping and one empty w give three Words.
            for (ds in dataSnapshot.children) {
                try {
                    val url: Url? = ds.getValue(Url::class.java)
                    if (url != null && url.w.isNotEmpty()) {
                        listUrls.add(Word(url.w, url.d))
                    }
                } catch (e: Exception) {
                    Log.d("zx-fbUrlsError", e.toString())
                }
            }
            Log.d("zx-firebase", "Imported ${listUrls.size} Words")
// Insert into SQLite database in Room
            context.model.insertAllItems(listUrls)
            // The reference screen's links come from the same table.
            if (SettingConstants.EnableReferenceScreen) doFetchFirebaseUrls(context)
// Send download stats to Firebase analytics
            context.logDownload()

            // The success message and hiding the spinner wait StringConstants.downloadDelay on the
            // IO dispatcher, so the spinner stays visible during that time. The state writes then
            // switch back to Main.
            context.scope.launch(Dispatchers.IO) {

                    delay(StringConstants.downloadDelay)


                withContext(Dispatchers.Main) {
                    // The count is the size of the filtered list, not the number of children in
                    // the snapshot.
                    result.value = "${listUrls.size} Words downloaded successfully!"

                    // A first import logs install details. An update instead sets isUpdated, which
                    // hides the Update button and shows Go to List.
                    if (downloadType == StringConstants.downloadTypeImport) {
                        context.logAppInstallDetails()
                    } else {
                        isUpdated.value = true
                    }

                    // hide progress
                    openProgressBar.value = false
                }

            }
        }
    }
    // addListenerForSingleValueEvent reads the node once and then removes the listener. Each call
    // therefore makes one fresh read, and each button press adds its own listener.
    secret.refUrlsTbl.addListenerForSingleValueEvent(valueEventListener)
}


/**
 * Reads the same node a second time and keeps the Url objects as they are instead of turning them
 * into Words. It uses the same skip rules. It then saves them through insertAllUrls and shows
 * their count in a toast. It is only called after onDataChange above has passed its Words to
 * insertAllItems.
 */
private fun doFetchFirebaseUrls(context: MainActivity) {
    val valueEventListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val listUrls = ArrayList<Url>()
            for (ds in dataSnapshot.children) {
                try {
                    val url: Url? = ds.getValue(Url::class.java)
                    if (url != null && url.w.isNotEmpty()) {
                        listUrls.add(url)
                    }
                } catch (e: Exception) {
                    Log.d("zx-fbUrlsError", e.toString())
                }
            }
            Log.d("zx-firebase", "UrlImprtd ${listUrls.size} Words")
// Insert into SQLite database in Room
            context.model.insertAllUrls(listUrls)
            context.showToast("URls ${listUrls.size}")
        }

        override fun onCancelled(databaseError: DatabaseError) {
        }
    }

    secret.refUrlsTbl.addListenerForSingleValueEvent(valueEventListener)


}
