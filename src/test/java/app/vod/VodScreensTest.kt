package app.vod

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.core.view.children
import androidx.media3.ui.PlayerView
import app.navigation.PendingNavigation
import app.endApp
import app.stepUntil
import app.ui.navigation.ComposeStyles
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.Entry
import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.core.HistoryStore
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import panel.PanelServer

/** The movies (route "movies", fourStyle) and series (route "series", fiveStyle) screens, behind the gate, on the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class VodScreensTest {
    companion object {
        // the stand-in's data plus an adult movie and series category, which the screens hide
        val data: Path = Files.createTempFile("panel", ".txt").also {
            Files.writeString(it, Files.readString(Path.of("stubs/panel/panel-data.txt")) + "category|vod|12|Adultos +18\n" +
                "movie|204|Noite Quente|12|mp4|1730000000|x|2024-01-01|x\ncategory|series|22|XXX\nseries|303|Segredos|22||1730000000\n")
        }
        /**
         * Port 0 picks a free port.
         */
        val panel: PanelServer = PanelServer(data).start(0)
        @JvmStatic @AfterClass fun stop() = panel.stop()
    }

    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    @After fun end() = rule.endApp()
    /**
     * Null until a route reports. The routes' callback sets it when the player enters or leaves
     * full screen.
     */
    private var fullscreen: Boolean? = null

    @Before
    fun login() = runBlocking {
        // The catalogue cache and the stores are shared objects, so each test resets them. Adult
        // mode 0 keeps the adult categories hidden.
        CatalogCache.loaded = false
        CatalogCache.active = false
        AppSettings.setAdultMode(0)
        FavoritesStore.favorites.clear()
        HistoryStore.init(rule.activity)
        HistoryStore.clear()
        assertEquals(true, AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123").first)
    }

    private fun show(vararg routes: ComposableLambdaImpl) {
        rule.mainClock.autoAdvance = false
        // Every route gets an equal share of the height. Each is invoked with the full-screen
        // callback, the composer and 0.
        rule.setContent { Column { routes.forEach { Box(Modifier.weight(1f)) { it.invoke({ on: Boolean -> fullscreen = on }, currentComposer, 0) } } } }
    }

    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size
    private fun shows(text: String) = rule.stepUntil(text) { count(text) > 0 }
    private fun gone(text: String) = rule.stepUntil("no $text") { count(text) == 0 }
    private fun click(text: String) {
        rule.onAllNodesWithText(text).onFirst().performClick()
        // Moves one frame after each click, because the clock is manual.
        rule.mainClock.advanceTimeByFrame()
    }
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    /** The ExoPlayer the shown PlayerView plays: its media item's URL and position. */
    private fun played(): Pair<String, Long> {
        // Depth-first search of the view tree for the first PlayerView.
        fun find(v: View): PlayerView? = v as? PlayerView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
        val player = find(rule.activity.window.decorView)!!.player!!
        // With no media item this yields the text "null" instead of a URL.
        return player.currentMediaItem?.localConfiguration?.uri.toString() to player.currentPosition
    }

    @Test
    fun moviesFilterSearchFavouriteOpenPlayAndShowInHistory() {
        show(ComposeStyles.fourStyle)
        shows("Comédia")
        // adult category and its movie hidden; counts per category
        assertEquals(0, count("Adultos +18") + count("Noite Quente"))
        // 3 visible movies, 2 of them in Ação. The hidden adult movie is not counted.
        rule.onNodeWithText("TODOS").assert(hasText("3"))
        rule.onNodeWithText("Ação").assert(hasText("2"))
        click("Comédia")
        gone("Corrida Final")
        // A long press marks the favourite, after which the star appears.
        rule.onNodeWithText("Risos em Casa").performTouchInput { longClick() }
        rule.stepUntil("star") { rule.onAllNodesWithContentDescription("Favorito").fetchSemanticsNodes().isNotEmpty() }
        click("FAVORITOS")
        rule.onNodeWithText("FAVORITOS").assert(hasText("1"))
        rule.onNodeWithContentDescription("Favorito").assertExists()
        click("TODOS")
        // An unaccented query has to match "Alta Tensão".
        rule.onNodeWithText("Buscar").performTextInput("tensao")
        gone("Risos em Casa")
        click("Alta Tensão")
        shows("Um resgate contra o tempo.")
        rule.onNodeWithText("Ação  •  2024-07-20").assertExists()
        click("Assistir")
        rule.stepUntil("player") { fullscreen == true }
        assertEquals("${panel.baseUrl()}movie/demo/demo123/203.mp4", played().first)
        // Moves the clock just past 5 s of playback, then lets the history write settle.
        rule.mainClock.advanceTimeBy(5_100)
        rule.waitForIdle()
        assertEquals(listOf("203"), HistoryStore.getKeysOfType("movie"))
        back()
        rule.stepUntil("grid") { fullscreen == false }
        click("ASSISTIDO RECENTEMENTE")
        rule.onAllNodesWithText("ASSISTIDO RECENTEMENTE").onFirst().assert(hasText("1"))
        shows("Alta Tensão")
    }

    @Test
    fun aMoviePickedInSearchOpensAndResumesOrStartsOver() {
        // History holds movie 203 at 90,000 of 600,000 ms, so "Continuar" must resume at 90,000.
        HistoryStore.addEntry(Entry("movie", "203", 203, "Alta Tensão", null, "mp4", 90_000, 600_000, 1))
        // Set before show, so the screen opens this movie's details directly.
        PendingNavigation.type = "vod"
        PendingNavigation.target = "203"
        show(ComposeStyles.fourStyle)
        shows("Um resgate contra o tempo.")
        click("Continuar (0:01)")
        rule.stepUntil("player") { fullscreen == true }
        assertEquals("${panel.baseUrl()}movie/demo/demo123/203.mp4" to 90_000L, played())
        back()
        rule.stepUntil("grid") { fullscreen == false }
        click("Alta Tensão")
        // "Do início" starts at 0 even though history holds a position.
        click("Do início")
        rule.stepUntil("player") { fullscreen == true }
        assertEquals(0L, played().second)
    }

    @Test
    fun seriesOpenSwitchSeasonPlayEpisodeAndShowInHistory() {
        show(ComposeStyles.fiveStyle)
        shows("Drama")
        shows("Bichos do Bairro")
        assertEquals(0, count("XXX") + count("Segredos"))
        rule.onNodeWithText("TODOS").assert(hasText("2"))
        rule.onNodeWithText("Drama").assert(hasText("1"))
        click("A Fazenda Velha")
        shows("2. A Colheita")
        rule.onNodeWithText("1. O Retorno").assertExists()
        click("Temporada 2")
        gone("2. A Colheita")
        click("1. Nova Safra")
        rule.stepUntil("player") { fullscreen == true }
        // Episode 9003 from season 2, served as mkv.
        assertEquals("${panel.baseUrl()}series/demo/demo123/9003.mkv", played().first)
        rule.mainClock.advanceTimeBy(5_100)
        rule.waitForIdle()
        // The key is the series (301). The playId is the episode played (9003).
        assertEquals(listOf("series:301:9003"), HistoryStore.entries.map { "${it.type}:${it.key}:${it.playId}" })
        back()
        rule.stepUntil("details") { fullscreen == false }
        // The second back leaves the details for the grid.
        back()
        click("ASSISTIDO RECENTEMENTE")
        rule.onAllNodesWithText("ASSISTIDO RECENTEMENTE").onFirst().assert(hasText("1"))
        gone("Bichos do Bairro")
        shows("A Fazenda Velha")
        click("TODOS")
        rule.onNodeWithText("Buscar").performTextInput("bichos")
        gone("A Fazenda Velha")
        shows("Bichos do Bairro")
    }

    @Test
    fun aSeriesPickedInSearchOpensAndOnlyItsEpisodeResumes() {
        // Only episode 9001 has a saved position (60,000 ms), so 9002 below starts at 0.
        HistoryStore.addEntry(Entry("series", "301", 9001, "A Fazenda Velha", null, "mp4", 60_000, 600_000, 1, 301, "1"))
        PendingNavigation.type = "series"
        PendingNavigation.target = "301"
        show(ComposeStyles.fiveStyle)
        shows("2. A Colheita")
        click("1. O Retorno")
        rule.stepUntil("player") { fullscreen == true }
        assertEquals("${panel.baseUrl()}series/demo/demo123/9001.mp4" to 60_000L, played())
        back()
        rule.stepUntil("details") { fullscreen == false }
        click("2. A Colheita")
        rule.stepUntil("player") { fullscreen == true }
        assertEquals("${panel.baseUrl()}series/demo/demo123/9002.mp4" to 0L, played())
    }

    @Test
    fun aPanelFailureShowsAnErrorAndRetryLoads() {
        // A separate server whose port is kept, so it can be restarted on the same address.
        val down = PanelServer(data).start(0)
        val port = down.port()
        // Logs in while the server is up. Stopping it afterwards makes both screens' loads fail.
        runBlocking { AppState.authenticateFirstAvailable(arrayListOf(down.baseUrl()), "demo", "demo123") }
        down.stop()
        show(ComposeStyles.fourStyle, ComposeStyles.fiveStyle)
        // Four retry nodes across the two screens, but only one failure message per screen.
        rule.stepUntil("errors") { count("Tentar de novo") == 4 }
        rule.onAllNodesWithText("Falha ao conectar ao provedor").assertCountEquals(2)
        down.start(port)
        // Clicks retry until none remain, one frame at a time.
        while (count("Tentar de novo") > 0) { click("Tentar de novo"); rule.mainClock.advanceTimeByFrame() }
        shows("Alta Tensão")
        shows("Bichos do Bairro")
        // Stopped here because the class-level teardown only stops the shared server.
        down.stop()
    }
}
