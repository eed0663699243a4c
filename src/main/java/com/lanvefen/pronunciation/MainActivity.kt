/*
 * Hosts the app's Compose UI, hands every screen shared handles through the activity itself, and
 * speaks words aloud. onCreate builds the view model and the speech engine, logs the open, then
 * sets content. That content's first composition fills the navigation, scaffold, scope, context
 * and focus fields before GetScaffold receives the activity. Those lateinit fields stay unset
 * until that composition runs, so reading them earlier throws. speakNowUK and speakNowUS both go
 * through speakNow, and onDestroy shuts the speech engine down.
 */
package com.lanvefen.pronunciation

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanvefen.pronunciation.extension.logAppOpenDetails
import com.lanvefen.pronunciation.room.RoomViewModel
import com.lanvefen.pronunciation.scaffolds.GetScaffold
import com.lanvefen.pronunciation.ui.theme.BrandTheme
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * The one activity: screens reach the navigation, scaffold, scope, focus and view model through it.
 */
class MainActivity : AppCompatActivity() {
    lateinit var navController: NavHostController
    lateinit var scaffoldState: ScaffoldState
    lateinit var scope: CoroutineScope
    lateinit var localContext: Context
    lateinit var localFocusManager: FocusManager
    lateinit var model: RoomViewModel
    /**
     * The logging extensions report the exceptions they catch through this instance.
     */
    val fca: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    private lateinit var textToSpeech: TextToSpeech

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keyed on this activity returns the same RoomViewModel across
        // configuration changes, so data survives a recreate.
        model = ViewModelProvider(this)[RoomViewModel::class.java]
        // The engine exists before any screen can ask to speak; its initialization callback does
        // nothing.
        textToSpeech = TextToSpeech(this) { }
        // Reads the stored install id; on a first start none is stored yet, so this open is logged
        // with an empty id.
        logAppOpenDetails()
        setContent {
            // These assignments run during composition, and the remember calls keep the same
            // objects across recompositions.
            navController = rememberNavController()
            scaffoldState = rememberScaffoldState()
            scope = rememberCoroutineScope()
            localContext = LocalContext.current
            localFocusManager = LocalFocusManager.current
            // Screens reach the fields above through the activity passed here.
            BrandTheme { GetScaffold(this) }
        }
    }

    fun speakNowUK(text: String) = speakNow(text, Locale.UK)

    fun speakNowUS(text: String) = speakNow(text, Locale.US)

    /**
     * Both locales share one engine, so the language is set on every call; speakNowUS("zebra")
     * sets Locale.US and then speaks "zebra".
     */
    private fun speakNow(text: String, locale: Locale) {
        textToSpeech.language = locale
        // QUEUE_FLUSH drops anything still being spoken, and the text doubles as the utterance id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    override fun onDestroy() {
        // Releases the engine before the activity is torn down.
        textToSpeech.shutdown()
        super.onDestroy()
    }
}
