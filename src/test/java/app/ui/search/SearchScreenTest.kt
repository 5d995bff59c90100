package app.ui.search

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.endApp
import app.stepUntil
import app.ui.navigation.ComposeStyles
import com.sybeto.app.core.AppState
import com.sybeto.app.core.Subscription
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import panel.PanelServer

/** Search from home across the loaded catalogue, each result opened in its own section. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    companion object {
        /**
         * Port 0 lets the system pick a free port, so baseUrl() is read only after start. One
         * server serves the whole class and is stopped once after all tests.
         */
        val panel: PanelServer = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        @JvmStatic @AfterClass fun stop() = panel.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    @After fun end() = compose.endApp()

    /**
     * fetchSemanticsNodes returns an empty list rather than failing, which lets this serve as a
     * polling condition.
     */
    private fun shows(text: String, substring: Boolean = false) = compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    private fun search(text: String) {
        compose.onNodeWithText("Busque por Canais ao vivo, Filmes e Séries aqui").performClick()
        // The home label disappearing marks the search screen as open. Text must not be typed
        // before that.
        compose.stepUntil("the search screen") { !shows("TV AO VIVO") }
        compose.onNode(hasSetTextAction()).performTextInput(text)
        // The clock only moves by hand here, so the typed query needs these 100 ms before results
        // can show.
        compose.mainClock.advanceTimeBy(100)
    }

    private fun backHome() {
        // Each back press may close only one screen, so it repeats, a second of clock at a time,
        // until home shows again.
        while (!shows("TV AO VIVO")) {
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.mainClock.advanceTimeBy(1000)
        }
    }

    @Test
    fun resultsOpenInTheirSections() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // atras da trava: licenca plantada e login no painel
        context.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE).edit()
            .putLong("act_licenca_ate", System.currentTimeMillis() / 1000 + 30 * 86400).commit()
        // Loaded after the commit, so it reads the planted date.
        Subscription.load(context)
        runBlocking { assertTrue(AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123").first) }
        // From here on time advances only through stepUntil and advanceTimeBy.
        compose.mainClock.autoAdvance = false
        compose.setContent { ComposeStyles.composable(currentComposer, 0) }
        compose.stepUntil("home") { shows("TV AO VIVO") }

        search("jornal")
        compose.stepUntil("the channel result") { shows("Jornal 24h") }
        compose.onNodeWithText("Jornal 24h").performClick()
        // o canal escolhido fica selecionado na TV ao vivo: o guia dele aparece
        compose.stepUntil("the channel's guide") { shows("Jornal da Tarde") }
        backHome()

        // Lowercase with no accent still has to find "Alta Tensão". "BAIRRO" below checks the
        // opposite case.
        search("tensao")
        compose.stepUntil("the movie result") { shows("Alta Tensão") }
        compose.onNodeWithText("Alta Tensão").performClick()
        compose.stepUntil("the movie's details") { shows("Um resgate contra o tempo.") }
        backHome()

        search("BAIRRO")
        compose.stepUntil("the series result") { shows("Bichos do Bairro") }
        compose.onNodeWithText("Bichos do Bairro").performClick()
        compose.stepUntil("the series' episodes") { shows("Primeiro Dia", substring = true) }
        backHome()

        search("zzzz")
        // A query that matches nothing shows the empty-state text instead of a list.
        compose.stepUntil("no results") { shows("Nenhum resultado encontrado.") }
    }
}
