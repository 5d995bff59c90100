package app.sports

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.stepUntil
import backend.BackendServer
import com.sybeto.app.core.ApiClient
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The sports screen against the backend stand-in's sports data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class SportsScreenTest {
    companion object {
        /**
         * Port 0 lets the server take any free port, and baseUrl() reports it; one server serves
         * every test here and stops once after the class.
         */
        val backend: BackendServer = BackendServer.start(0, Path.of("stubs/backend/backend-data.txt"))
        @JvmStatic @AfterClass fun stop() = backend.stop()
    }

    @get:Rule val compose = createComposeRule()
    private var played: String? = null

    /**
     * The clock only moves when stepUntil steps it, so this waits until a node with the text is in
     * the tree.
     */
    private fun shows(text: String) = compose.stepUntil(text) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Labels can appear on more than one node, so the first match takes the click.
     */
    private fun tab(label: String) = compose.onAllNodesWithText(label).onFirst().performClick()

    @Test
    fun eachTabShowsItsCardsAndAChannelIsWatched() {
        ApiClient.baseUrl = backend.baseUrl()
        // With autoAdvance off, loading and fetch results land only when the test advances the
        // clock.
        compose.mainClock.autoAdvance = false
        compose.setContent { SportsScreen(onPlayChannel = { played = it }) }
        shows("Flamengo")
        compose.onNodeWithText("Brasileirao").assertExists()
        compose.onNodeWithText("Ao vivo").assertExists()
        tab("FUTEBOL AMANHÃ")
        shows("Santos")
        tab("NBA / BASQUETE")
        shows("Lakers")
        tab("UFC")
        shows("UFC 400")
        compose.onNodeWithText("Lutador B").assertExists()
        tab("FUTEBOL HOJE")
        shows("Canal Inexistente")
        // a channel missing from the live catalogue is not opened; a toast says so
        compose.onNodeWithText("Canal Inexistente").performClick()
        // The click must not reach onPlayChannel, so played keeps its initial null.
        assertEquals(null, played)
        assertEquals("Canal \"Canal Inexistente\" não encontrado na sua lista", ShadowToast.getTextOfLatestToast())
        // Coming back to FUTEBOL HOJE fetches it again, so every tab switch makes its own request,
        // in click order.
        assertEquals(listOf("futbolhoje", "futbolamanha", "basquete", "ufc", "futbolhoje"),
            backend.requests.filter { it.startsWith("GET /api/sports/") }.map { it.removePrefix("GET /api/sports/") })
    }

    @Test
    fun withoutDataEachTabSaysSo() {
        // The test expects no sports data from this address, so every tab shows its empty message.
        ApiClient.baseUrl = "http://127.0.0.1:1"
        compose.mainClock.autoAdvance = false
        compose.setContent { SportsScreen(onPlayChannel = {}) }
        shows("Sem jogos para esta seleção.")
        tab("UFC")
        shows("Sem eventos de UFC no momento.")
    }
}
