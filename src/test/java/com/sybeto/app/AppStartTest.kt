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
import com.sybeto.app.core.AppState
import com.sybeto.app.core.FavoritesStore
import state.SessionCache
import java.nio.file.Files
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import panel.PanelServer
import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start: MainActivity's content, the splash with the logo, home, moving between screens; the stores it restores. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        /** A panel whose demo line expires in 3 days and the other one in 20. */
        val panel: PanelServer = Files.createTempFile("panel", ".txt").let { data ->
            val now = System.currentTimeMillis() / 1000
            // The replacements need the exact line text. Demo expires a minute short of 3 days
            // from now, and the warning below expects "3 dias". The other line expires 20 days
            // from now.
            Files.writeString(data, Files.readString(Path.of("stubs/panel/panel-data.txt"))
                .replace("user|demo|demo123|1893456000", "user|demo|demo123|${now + 3 * 86400 - 60}")
                .replace("user|outro|senha9|1893456000", "user|outro|senha9|${now + 20 * 86400}"))
            PanelServer(data).start(0)
        }
        @JvmStatic @AfterClass fun stop() = panel.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    @After fun end() = compose.endApp()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun splashThenHomeAndItsRoutes() {
        // Manual clock, so the splash logo can be checked before it moves on.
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
    fun homeWarnsOfThePlanExpiringOnceADay() {
        compose.mainClock.autoAdvance = false
        // behind the gate: a planted licence date (stored too, as home's refresh rereads it) and a panel login
        compose.activity.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE).edit().putLong("act_licenca_ate", 1893456000L).commit()
        AppSettings.expDate.value = 1893456000L
        assertTrue(runBlocking { AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123") }.first)
        compose.stepUntil("the warning") { shows("Seu plano vence em 3 dias") }
        // expDate is in seconds and Date takes milliseconds, hence × 1000. Formatted dd/MM/yyyy in
        // pt-BR.
        val day = SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(AppState.expDate!!.toLong() * 1000L))
        assertTrue(shows("Vencimento: $day. Renove com seu revendedor para não ficar sem acesso."))
        compose.onNodeWithText("OK, entendi").performClick()
        compose.stepUntil("the warning closed") { !shows("Seu plano vence em 3 dias") }
        fun homeAgain() {
            // the last screen change ends before the tap
            compose.mainClock.advanceTimeBy(2000)
            compose.onNodeWithText("AJUSTES").performClick()
            compose.stepUntil("settings") { !shows("TV AO VIVO") }
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.stepUntil("home again") { shows("TV AO VIVO") }
        }
        // the same day, home does not warn again
        homeAgain()
        assertFalse(shows("OK, entendi"))
        // a line with 20 days left is not warned of
        compose.activity.getSharedPreferences("sybeto_device", Context.MODE_PRIVATE).edit().remove("expiry_warn_day").commit()
        assertTrue(runBlocking { AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "outro", "senha9") }.first)
        homeAgain()
        assertFalse(shows("OK, entendi"))
    }

    @Test
    fun startRestoresTheStores() {
        val context: Context = ApplicationProvider.getApplicationContext()
        context.getSharedPreferences("sybeto_settings", Context.MODE_PRIVATE).edit()
            .putInt("audio_gain_mb", 600).putBoolean("audio_night", true).putInt("audio_bass_cut_mb", 5000)
            .putBoolean("pip_enabled", false).putInt("adulto_modo", 2).putString("adulto_pin", "4321")
            .putLong("termos_aceitos_em", 77L).commit()
        context.getSharedPreferences("sybeto_favorites", Context.MODE_PRIVATE).edit().putStringSet("ids", setOf("live:101")).commit()
        // Nulled, so the activity start has to set them again from the stored prefs.
        FavoritesStore.prefs = null
        SessionCache.deviceInfo = null
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(600, AppSettings.gainMb)
        // The stored 5000 lies above the 1200 ceiling, so it is read back as 1200.
        assertEquals(1200, AppSettings.bassCutMb)
        assertTrue(AppSettings.audioNight.value)
        assertFalse(AppSettings.onboardingDone.value)
        assertEquals(2, AppSettings.adultMode)
        assertEquals("4321", AppSettings.adultPin)
        assertEquals(77L, AppSettings.termsAcceptedAt.value)
        assertTrue(FavoritesStore.isFavorite("live", "101"))
        // a sessao colhe os dados do aparelho ao abrir
        assertEquals("Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})", SessionCache.deviceInfo?.android)
        // This activity was built apart from the rule's, so its content is disposed here.
        started.get().disposeContent()
    }
}
