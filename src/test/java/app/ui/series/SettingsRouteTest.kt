package app.ui.series

import android.content.Context
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.endApp
import app.stepUntil
import app.ui.navigation.NavGraphContent
import backend.BackendServer
import com.sybeto.app.core.ApiClient
import com.sybeto.app.core.AppLog
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.NetHosts
import java.nio.file.Path
import net.NetServer
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.NetTestCache

/** The settings screen as the app's graph opens it (splash, home, AJUSTES), against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class SettingsRouteTest {
    companion object {
        /**
         * Port 0 picks a free port for each server. Both servers are shared by the class and
         * stopped together after it.
         */
        val backend: BackendServer = BackendServer.start(0, Path.of("stubs/backend/backend-data.txt"))
        val net: NetServer = NetServer.start(0, Path.of("stubs/net/net-data.txt"))
        @JvmStatic @AfterClass fun stop() { backend.stop(); net.stop() }
    }

    @get:Rule val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings get() = context.getSharedPreferences("sybeto_settings", Context.MODE_PRIVATE)
    private val panel get() = context.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
    private lateinit var nav: NavHostController

    private fun has(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun click(text: String, index: Int = 0, exact: Boolean = false) =
        compose.onAllNodesWithText(text, substring = !exact)[index].performClick()

    @Suppress("UNCHECKED_CAST")
    @Before
    fun openSettings() {
        ApiClient.baseUrl = backend.baseUrl()
        AppSettings.appContext = context
        // Clears values saved by earlier tests. The reads below use -1 or false as defaults, so a
        // missing key fails the test.
        settings.edit().clear().commit()
        AppSettings.setAdultMode(0)
        // The logout test checks that this token is removed.
        panel.edit().putString("device_token", "T-TESTE").commit()
        // a planted licence date keeps home's activation overlay (and its app-wide pairing loop) away
        AppSettings.expDate.value = 1_900_000_000L
        compose.mainClock.autoAdvance = false
        compose.setContent {
            nav = rememberNavController()
            // This cast is what the UNCHECKED_CAST suppression above covers.
            NavHost(nav, "splash", builder = NavGraphContent(nav, 0, context) as NavGraphBuilder.() -> Unit)
        }
        // The clock is manual, so the splash and the move to home advance only through stepUntil.
        compose.stepUntil("home") { has("AJUSTES") }
        click("AJUSTES")
        compose.stepUntil("settings") { has("CONTEÚDO ADULTO") }
        // Tests begin with the automatic clock and switch it off themselves where they need it.
        compose.mainClock.autoAdvance = true
    }

    @After
    fun closeOffer() { AppState.pendingUpdate.value = null; compose.endApp() }

    @Test
    fun adultPinSoundAndTermsAreSaved() {
        // A known start for the assertions: empty PIN, gain and bass cut at 0, terms not accepted.
        AppSettings.setAdultPin("")
        AppSettings.setAudioGainMb(0); AppSettings.setAudioBassCutMb(0)
        AppSettings.termsAcceptedAt.value = 0L
        compose.waitForIdle()
        // PIN mode: a fifth digit is ignored, "apagar" drops the last one
        click("Pedir PIN")
        "12345".forEach { click("$it", exact = true) }
        click("apagar")
        compose.onNodeWithText("PIN: •••_").assertExists()
        // PIN mode is stored as 2. "Mostrar" below stores 1.
        assertEquals(2, settings.getInt("adulto_modo", -1))
        assertEquals("123", settings.getString("adulto_pin", null))
        click("Mostrar")
        assertEquals(1, settings.getInt("adulto_modo", -1))
        assertFalse(has("apagar"))
        // gain +400 by the buttons, bass cut stays at 0 going down, then 1000 on its slider, night audio on
        click("+", exact = true); click("+", exact = true)
        // Index 1 is the second minus, the bass-cut one. At 0 it does not go lower.
        click("−", 1, exact = true)
        // The slider is found by its range, 0 to 1200 with 5 steps. 1000 mB reads "10.0 dB".
        compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(0f, 0f..1200f, 5)))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(1000f) }
        // onNode requires exactly one match, so night audio must be the only toggleable node.
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Ganho: 4.0 dB").assertExists()
        compose.onNodeWithText("Corte de graves: 10.0 dB").assertExists()
        assertEquals(400, settings.getInt("audio_gain_mb", -1))
        assertEquals(1000, settings.getInt("audio_bass_cut_mb", -1))
        assertTrue(settings.getBoolean("audio_night", false))
        // terms: accepting records the moment; reopened, the screen says when
        click("Sobre e termos")
        click("Li e aceito")
        // The in-memory value and the stored value must hold the same moment.
        val at = AppSettings.termsAcceptedAt.value
        assertTrue(at > 0L)
        assertEquals(at, settings.getLong("termos_aceitos_em", 0L))
        click("Sobre e termos")
        compose.onNodeWithText("Aceito neste aparelho em", substring = true).assertExists()
    }

    @Test
    fun reportAndNetworkTestFromTheScreen() {
        // Points the IP lookup and the speed download at the local server, which is why the IP
        // shown is 127.0.0.1.
        NetHosts.ipInfo = net.baseUrl() + "/json/?fields=status,query,isp,org"
        NetHosts.speedDown = net.baseUrl() + "/__down?bytes=4000000"
        AppState.currentHost = net.baseUrl()
        click("Enviar diagnóstico")
        // The clock is still automatic here, so a real wait of up to 10 s for the send to finish.
        compose.waitUntil(10_000) { !has("Enviando") }
        compose.onNodeWithText("Diagnóstico enviado ao suporte.").assertExists()
        // Only the last body posted to that path is checked.
        assertEquals("pedido pelo cliente", JSONObject(backend.posted["/api/device/prontuario"]!!.last()).getString("motivo"))
        // Manual clock again, so the network test moves only through stepUntil.
        compose.mainClock.autoAdvance = false
        click("Testar rede")
        compose.stepUntil("the network test") { has("Download:") }
        compose.onNodeWithText("IP público: 127.0.0.1").assertExists()
        compose.onNodeWithText("Provedor: Rede Local Telecom").assertExists()
        // The 4,000,000-byte download must produce a measured, non-null, positive speed.
        assertTrue(NetTestCache.last!!.dlMbps!! > 0)
    }

    @Test
    fun logoutEmptiesTheStoresAndLeavesOnlyPairing() {
        // Planted so the assertions can see logout remove both keys.
        panel.edit().putString("act_status", "aprovado").putLong("act_licenca_ate", 1L).commit()
        AppState.currentUser = "demo"
        AppLog.log('i', "Teste", "antes de sair")
        // Creates the cache file so its deletion can be checked.
        CatalogCache.cacheFile(context).writeText("{}")
        click("Sair da conta")
        compose.stepUntil("pairing") { nav.currentDestination?.route == "pair" }
        // Pairing is the only entry left, so back has nowhere to go.
        assertEquals(listOf("pair"), nav.currentBackStack.value.mapNotNull { it.destination.route })
        assertNull(panel.getString("device_token", null))
        assertFalse(panel.contains("act_status") || panel.contains("act_licenca_ate"))
        assertNull(AppState.currentUser)
        assertFalse(CatalogCache.loaded)
        assertTrue(CatalogCache.liveStreams.isEmpty())
        assertFalse(CatalogCache.cacheFile(context).exists())
        assertTrue(AppLog.recentLogs.isEmpty())
    }
}
