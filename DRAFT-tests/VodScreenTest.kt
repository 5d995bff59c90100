package app.vod

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.stepUntil
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.HistoryStore
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import panel.PanelServer

/** The movies screen (m5.d_2.j) against the panel stand-in: category, search, details, play, history. */
@RunWith(RobolectricTestRunner::class)
class VodScreenTest {
    companion object {
        val panel: PanelServer = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        @JvmStatic @AfterClass fun stop() = panel.stop()
    }

    @get:Rule val rule = createComposeRule()

    @Test
    fun filterOpenPlayAndFindItInHistory() {
        CatalogCache.loaded = false
        CatalogCache.active = false
        HistoryStore.init(ApplicationProvider.getApplicationContext())
        HistoryStore.clear()
        assertTrue(runBlocking { AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123").first })
        rule.mainClock.autoAdvance = false
        rule.setContent { m5.d_2.j({ _: Any? -> }, null, androidx.compose.runtime.currentComposer, 0) }
        rule.stepUntil("categories") { rule.onAllNodesWithText("Comédia").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Comédia").performClick()
        rule.stepUntil("comedy only") { rule.onAllNodesWithText("Corrida Final").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("TODOS").performClick()
        rule.onNodeWithText("Buscar").performTextInput("tensao")
        rule.stepUntil("search") { rule.onAllNodesWithText("Risos em Casa").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Alta Tensão").performClick()
        rule.stepUntil("details") { rule.onAllNodesWithText("Um resgate contra o tempo.").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Assistir").performClick()
        rule.stepUntil("player") { rule.onAllNodesWithText("Assistir").fetchSemanticsNodes().isEmpty() }
        rule.mainClock.advanceTimeBy(5_100)
        rule.waitForIdle()
        assertEquals(listOf("203"), HistoryStore.getKeysOfType("movie"))
    }
}
