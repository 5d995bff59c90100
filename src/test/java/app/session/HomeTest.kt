package app.session

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.activation.PlaylistsScreen
import app.stepUntil
import app.dispatch.PlaylistRepository
import backend.BackendServer
import com.sybeto.app.core.ApiClient
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.PlaylistItem
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import panel.PanelServer

/** Home's loading and the playlists list, behind the gate, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        val backend: BackendServer = BackendServer.start(0, Path.of("stubs/backend/backend-data.txt"))
        val panel: PanelServer = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        @JvmStatic @AfterClass fun stop() { backend.stop(); panel.stop() }
    }

    @get:Rule val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val loading = mutableStateOf(true)
    private val playlists = mutableStateOf<List<PlaylistItem>>(emptyList())
    private val selected = mutableStateOf<Int?>(null)
    private val busy = mutableStateOf(false)
    private val error = mutableStateOf<String?>(null)
    /**
     * Counts the repository's change callbacks; the steps below wait for it to reach a number.
     */
    private var changed = 0

    private fun showPlaylists(token: String?) {
        ApiClient.baseUrl = backend.baseUrl()
        // commit writes at once, and a null token removes the key, so load finds no token.
        context.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE).edit().putString("device_token", token).commit()
        // Auto advance stays off, because a loading indicator keeps the clock from ever going
        // idle.
        compose.mainClock.autoAdvance = false
        compose.setContent {
            // The scope is tied to the composition, so loads end when it is disposed.
            val repository = PlaylistRepository(rememberCoroutineScope()) { changed++ }
            LaunchedEffect(Unit) { repository.load(context, loading, playlists, selected) }
            PlaylistsScreen(loading, playlists, repository, context, selected, busy, error, {}, {})
        }
        compose.stepUntil("the list") { !loading.value }
    }

    @Test
    fun playlistsAreListedMarkedAndChanged() {
        showPlaylists("token-de-teste")
        compose.onNodeWithText("Lista Principal").assertExists()
        compose.onNodeWithText("ATIVA").assertExists()
        assertEquals(1, selected.value)
        compose.onNodeWithText("Lista Reserva").performClick()
        compose.stepUntil("the change") { changed == 1 }
        assertEquals(2, selected.value)
        // Exactly one playlist post, carrying the chosen id.
        assertEquals(listOf("{\"id\":2}"), backend.posted["/api/device/playlist"])

        // with the backend gone the change is refused and says so
        backend.stop()
        compose.onNodeWithText("Lista Principal").performClick()
        compose.stepUntil("the refusal") { !busy.value }
        compose.onNodeWithText("Não foi possível trocar agora. Tente de novo.").assertExists()
        // A failed change leaves the selection as it was.
        assertEquals(2, selected.value)
    }

    @Test
    fun withoutATokenNothingIsListed() {
        showPlaylists(null)
        compose.onNodeWithText("Nenhuma playlist cadastrada ainda neste aparelho.").assertExists()
    }

    @Test
    fun homeLoadsRefusedThenSyncsAndReloadsTheCatalogue() = runBlocking {
        ApiClient.baseUrl = backend.baseUrl()
        context.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE).edit().putString("device_token", "t").commit()
        // Cleared first, so the check below shows that load left it unset.
        AppState.api = null
        AppState.load(context)
        // A refused licence leaves no api and no notice.
        assertNull(AppState.api)
        assertNull(AppState.fetchNotice())

        assertTrue(AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123").first)
        CatalogCache.loaded = false
        // Deleting the cached file makes the check fetch from the panel.
        CatalogCache.cacheFile(context).delete()
        ConnectionCheck(context, mutableStateOf(0)).run()
        assertTrue(CatalogCache.loaded)
        assertEquals(4, CatalogCache.liveStreams.size)
        // Requests are counted from here, so only those made by reload are measured.
        val before = panel.requests.size
        AppState.reload(context)
        assertTrue(CatalogCache.loaded)
        // one new login and the six lists again, not the snapshot
        assertEquals(7, panel.requests.size - before)
    }
}
