package app.ui.livetv

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.MediaRouter
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.endApp
import app.playback.KeyAwarePlayerView
import app.stepUntil
import backend.BackendServer
import com.sybeto.app.MainActivity
import com.sybeto.app.core.ApiClient
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.FavoritesStore
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import panel.PanelServer

/** The whole app behind the gate: home, then live TV (and sports' way into it) against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class LiveScreenTest {
    companion object {
        val backend: BackendServer = BackendServer.start(0, Path.of("stubs/backend/backend-data.txt"))
        /**
         * Both servers take free ports, are shared by every test here, and stop together after the
         * class.
         */
        val panel: PanelServer = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        @JvmStatic @AfterClass fun stop() { backend.stop(); panel.stop() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    fun shows(text: String) = compose.stepUntil(text) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    fun tap(text: String) = compose.onAllNodesWithText(text).onFirst().performClick()
    fun gone(text: String) = compose.stepUntil("no $text") { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    @After fun end() = compose.endApp()

    /** The app's ExoPlayer, as the player view on screen holds it. */
    fun views(v: View = compose.activity.window.decorView): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Walks the whole view tree from the decor view, waits until a PlayerView has a player, then
     * returns that player.
     */
    fun player(): Player {
        val found = { views().filterIsInstance<PlayerView>().firstOrNull()?.player }
        compose.stepUntil("the player view") { found() != null }
        return found()!!
    }

    fun plays(id: Int, player: Player = player()) = compose.stepUntil("$id playing") {
        // A channel counts as playing when the current item's URI is the panel's live URL for the
        // session's user, password and stream id.
        player.currentMediaItem?.localConfiguration?.uri.toString() == "${panel.baseUrl()}live/demo/demo123/$id.ts"
    }

    /** Behind the gate (a licence date and a panel login planted by the test), home opens [section]. */
    fun open(section: String) {
        compose.mainClock.autoAdvance = false
        ApiClient.baseUrl = backend.baseUrl()
        AppSettings.expDate.value = 1893456000L
        // These settings are static, so adult mode, favourites and the catalogue flag are reset
        // before each login.
        AppSettings.setAdultMode(0)
        FavoritesStore.favorites.clear()
        CatalogCache.loaded = false
        assertTrue(runBlocking { AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123") }.first)
        shows(section)
        compose.onNodeWithText(section).performClick()
    }

    @Test
    fun browsesPlaysWithGuideStepsInFullscreenAndPausesOnStop() {
        open("TV AO VIVO")
        shows("Jornal 24h")
        // each category with its count, the adult one and its channel hidden
        listOf("Notícias" to "2", "Esportes" to "1", "TODOS" to "3", "FAVORITOS" to "0").forEach { (name, count) ->
            compose.onNode(hasText(name) and hasText(count)).assertExists()
        }
        // Adult mode 0 hides both the adult category and its channel.
        listOf("Adultos +18", "Canal Noite").forEach { compose.onNodeWithText(it).assertDoesNotExist() }
        tap("Notícias")
        gone("Esporte Total")
        // The search ignores case and accents: "noticias" keeps Notícias Já and drops Jornal 24h.
        compose.onNode(hasSetTextAction()).performTextInput("noticias")
        gone("Jornal 24h")
        shows("Notícias Já")
        // Clearing the query brings the whole category back.
        compose.onNode(hasSetTextAction()).performTextClearance()
        tap("TODOS")
        shows("Esporte Total")
        // the star on the first row (Esporte Total) makes it a favourite
        compose.onAllNodesWithContentDescription("Favorito").onFirst().performClick()
        tap("FAVORITOS")
        // The favourites list drops every channel except the starred one.
        gone("Jornal 24h")
        compose.onNodeWithText("Esporte Total").assertExists()

        tap("TODOS")
        shows("Jornal 24h")
        compose.onNodeWithText("Jornal 24h").performClick()
        val player = player()
        plays(101, player)
        // Choosing a channel starts playback without a further tap.
        assertTrue(player.playWhenReady)
        // a player on screen is what lets leaving the app enter picture-in-picture
        assertTrue(AppSettings.parentalEnabled.value)
        // the guide with the programme on air marked
        shows("Jornal da Tarde")
        compose.onNodeWithText("AGORA").assertExists()
        // The player really fetched the stream from the panel, not just selected it.
        compose.stepUntil("the stream fetched") { "/live/demo/demo123/101.ts" in panel.requests }

        // the channel on air opens fullscreen, without the header; next plays the next channel; back leaves
        compose.onAllNodesWithText("Jornal 24h").onFirst().performClick()
        // The header's "AO VIVO" is gone once fullscreen.
        gone("AO VIVO")
        compose.onNodeWithContentDescription("Próximo").performClick()
        // "Próximo" steps from 101 to the next stream, 102.
        plays(102, player)
        // the remote's channel up goes back one channel, on the key's release
        val keys = views().filterIsInstance<KeyAwarePlayerView>().single()
        // Down and up both go through the player view on the UI thread, and the switch is expected
        // only once both are in.
        compose.runOnUiThread { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { keys.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_CHANNEL_UP)) } }
        plays(101, player)
        // Back leaves fullscreen but not live TV: the header returns and "Próximo" goes.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shows("AO VIVO")
        compose.onNodeWithContentDescription("Próximo").assertDoesNotExist()

        // CREATED takes the activity through onStop, after which the same player must no longer
        // want to play.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        assertEquals(false, player.playWhenReady)
    }

    @Test
    fun aPlayingChannelShowsTheCastButtonThatFollowsATvRoute() {
        val settings = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Cast" } }
        // Cast settings must resolve to an activity so the cast button has somewhere to go.
        shadowOf(compose.activity.packageManager).addResolveInfoForIntent(Intent("android.settings.CAST_SETTINGS"), settings)
        open("TV AO VIVO")
        shows("Jornal 24h")
        // The cast button appears only once a channel plays.
        compose.onNodeWithContentDescription("Nenhuma TV encontrada na rede").assertDoesNotExist()
        compose.onNodeWithText("Jornal 24h").performClick()
        plays(101)
        compose.onNodeWithContentDescription("Nenhuma TV encontrada na rede").assertExists()
        // a live-video (TV) route appears, then goes
        val router = compose.activity.getSystemService(MediaRouter::class.java)!!
        val tv = router.createUserRoute(router.createRouteCategory("TV", false))
        // The user route gets the live-video type by writing its private field, which makes it
        // count as a TV.
        MediaRouter.RouteInfo::class.java.getDeclaredField("mSupportedTypes").apply { isAccessible = true }
            .setInt(tv, MediaRouter.ROUTE_TYPE_LIVE_VIDEO)
        // Routes are added and removed on the UI thread, where the router's callbacks run.
        compose.runOnUiThread { router.addUserRoute(tv) }
        compose.stepUntil("the TV") { compose.onAllNodesWithContentDescription("Transmitir para a TV").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Transmitir para a TV").performClick()
        // The tap opens the system cast settings.
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(compose.activity).nextStartedActivity.action)
        compose.runOnUiThread { router.removeUserRoute(tv) }
        compose.stepUntil("no TV") { compose.onAllNodesWithContentDescription("Nenhuma TV encontrada na rede").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSportsChannelButtonOpensLiveWithThatChannel() {
        open("ESPORTES")
        shows("Flamengo")
        // The channel button needs the loaded catalogue to find Esporte Total, stream 103.
        compose.stepUntil("the catalogue") { CatalogCache.loaded }
        compose.onAllNodesWithText("Esporte Total").onFirst().performClick()
        plays(103)
    }
}
