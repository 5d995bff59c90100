/*
 * Restores process-wide stores and settings from private SharedPreferences before the Compose UI
 * is set up, so the first frame already sees favorites, history, licence and audio or parental
 * values. Favorites are read only while FavoritesStore has no prefs yet, so a recreated activity
 * keeps the in-memory map instead of reading it again. Two background jobs run in lifecycleScope
 * and are cancelled with the activity. When the user leaves the app, the activity may switch to
 * 16:9 picture-in-picture.
 */
package com.sybeto.app

import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.core.HistoryStore
import com.sybeto.app.core.Subscription
import app.ui.navigation.ComposeStyles
import app.session.DeviceHealthMonitor
import app.session.SessionInitializer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FavoritesStore.prefs is null only until the first creation in this process, so later
        // recreations skip this block.
        if (FavoritesStore.prefs == null) {
            val prefs = applicationContext.getSharedPreferences("sybeto_favorites", Context.MODE_PRIVATE)
            FavoritesStore.prefs = prefs
            // runCatching means a stored value that is not a string set leaves favorites empty
            // instead of crashing startup.
            runCatching { prefs.getStringSet("ids", emptySet()) }.getOrNull()?.forEach { id -> FavoritesStore.favorites[id] = true }
        }
        HistoryStore.init(applicationContext)
        // The stored licence, so home knows on its first frame whether to show the activation.
        Subscription.load(applicationContext)
        // This is set before the block below, which reads preferences through it.
        AppSettings.appContext = applicationContext
        AppSettings.appContext?.getSharedPreferences("sybeto_settings", Context.MODE_PRIVATE)?.let { p ->
            AppSettings.gainMb = p.getInt("audio_gain_mb", 0).coerceIn(0, 2000)
            AppSettings.audioNight.value = p.getBoolean("audio_night", false)
            AppSettings.bassCutMb = p.getInt("audio_bass_cut_mb", 0).coerceIn(0, 1200)
            AppSettings.onboardingDone.value = p.getBoolean("pip_enabled", true)
            // The mode is clamped to 0..2 before setAdultMode receives it.
            AppSettings.setAdultMode(p.getInt("adulto_modo", 0).coerceIn(0, 2))
            AppSettings.adultPin = p.getString("adulto_pin", "") ?: ""
            AppSettings.termsAcceptedAt.value = p.getLong("termos_aceitos_em", 0L)
        }

        // Device and network info for the session, and the health monitor's automatic reports.
        lifecycleScope.launch { SessionInitializer(applicationContext).run() }
        lifecycleScope.launch { DeviceHealthMonitor(applicationContext).run() }

        // Reuses an existing ComposeView under android.R.id.content, otherwise creates one
        // and attaches the lifecycle, view-model and saved-state owners to the decor view.
        setContent { ComposeStyles.composable(currentComposer, 0) }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Picture-in-picture needs all of these: parentalEnabled is true, API 26 or higher, the
        // device reports the feature, and the width is under 800dp. A 900dp tablet therefore never
        // enters it.
        if (AppSettings.parentalEnabled.value && Build.VERSION.SDK_INT >= 26 && packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
            resources.configuration.screenWidthDp < 800 &&
            Build.VERSION.SDK_INT >= 26 && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            // Any exception from entering picture-in-picture is swallowed, so leaving the app
            // cannot crash it.
            runCatching {
                enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build())
            }
        }
    }
}
