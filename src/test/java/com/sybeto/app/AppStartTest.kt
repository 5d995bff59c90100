package com.sybeto.app

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.disposeContent
import app.endApp
import app.stepUntil
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.FavoritesStore
import state.SessionCache
import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start: MainActivity's content, the splash with the logo, home, moving between screens; the stores it restores. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    @After fun end() = compose.endApp()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun splashThenHomeAndItsRoutes() {
        compose.mainClock.autoAdvance = false
        compose.onNodeWithContentDescription("Sybeto").assertExists()
        compose.stepUntil("home") { shows("TV AO VIVO") }
        // sem licenca a home mostra a ativacao por cima
        assertTrue(shows("Entendi"))
        compose.onNodeWithText("Entendi").performClick()
        compose.stepUntil("the overlay to close") { !shows("Entendi") }

        compose.onNodeWithText("FILMES").performClick()
        compose.stepUntil("the movies screen") { !shows("TV AO VIVO") && shows("FILMES") }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.stepUntil("home again") { shows("TV AO VIVO") }
        compose.onNodeWithText("AJUSTES").performClick()
        compose.stepUntil("settings") { !shows("TV AO VIVO") }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.stepUntil("home after settings") { shows("TV AO VIVO") }
    }

    @Test
    fun startRestoresTheStores() {
        val context: Context = ApplicationProvider.getApplicationContext()
        context.getSharedPreferences("sybeto_settings", Context.MODE_PRIVATE).edit()
            .putInt("audio_gain_mb", 600).putBoolean("audio_night", true).putInt("audio_bass_cut_mb", 5000)
            .putBoolean("pip_enabled", false).putInt("adulto_modo", 2).putString("adulto_pin", "4321")
            .putLong("termos_aceitos_em", 77L).commit()
        context.getSharedPreferences("sybeto_favorites", Context.MODE_PRIVATE).edit().putStringSet("ids", setOf("live:101")).commit()
        FavoritesStore.prefs = null
        SessionCache.deviceInfo = null
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(600, AppSettings.gainMb)
        assertEquals(1200, AppSettings.bassCutMb)
        assertTrue(AppSettings.audioNight.value)
        assertFalse(AppSettings.onboardingDone.value)
        assertEquals(2, AppSettings.adultMode)
        assertEquals("4321", AppSettings.adultPin)
        assertEquals(77L, AppSettings.termsAcceptedAt.value)
        assertTrue(FavoritesStore.isFavorite("live", "101"))
        // a sessao colhe os dados do aparelho ao abrir
        assertEquals("Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})", SessionCache.deviceInfo?.android)
        started.get().disposeContent()
    }
}
