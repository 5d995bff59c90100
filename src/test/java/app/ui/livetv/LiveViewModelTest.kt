package app.ui.livetv

import android.os.Looper
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.data.model.Category
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import panel.PanelServer

/** Live TV's view model against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveViewModelTest {
    companion object {
        val panel: PanelServer = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        @JvmStatic @AfterClass fun stop() = panel.stop()

        /**
         * Runs the main looper until done holds, sleeping 20 ms between passes so results posted
         * from other threads arrive; fails after 30 s.
         */
        fun settle(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (!done()) {
                shadowOf(Looper.getMainLooper()).idle()
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }
    }

    @Before
    fun login() = runBlocking {
        // Static caches and settings carry over between tests, so each test starts logged in with
        // a fresh catalogue, no favourites and adult mode 0.
        CatalogCache.loaded = false
        CatalogCache.active = false
        AppSettings.setAdultMode(0)
        FavoritesStore.favorites.clear()
        assertTrue(AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123").first)
    }

    private fun names(vm: LiveViewModel) = vm.getFilteredChannels().map { it.name }

    @Test
    fun loadsFiltersSearchesAndShowsTheGuide() {
        val vm = LiveViewModel()
        settle { !vm.isLoading.value }
        // the adult category and its channel are hidden; TODOS and FAVORITOS come last
        assertEquals(listOf("1", "2", "__ALL__", "__FAV__"), vm.categories.value.map { it.categoryId })
        // The list starts with all three non-adult channels.
        assertEquals(listOf("Esporte Total", "Jornal 24h", "Notícias Já"), names(vm))
        assertEquals(2, vm.getCategoryChannelCount(Category("1", "Notícias")))
        assertEquals(3, vm.getCategoryChannelCount(Category("__ALL__", "TODOS")))

        vm.selectedCategoryId.value = "1"
        assertEquals("Notícias", vm.getSelectedCategoryName())
        assertEquals(listOf("Jornal 24h", "Notícias Já"), names(vm))
        // The query is trimmed and matched ignoring case and accents.
        vm.searchQuery.value = "  NOTICIAS "
        assertEquals(listOf("Notícias Já"), names(vm))

        vm.searchQuery.value = ""
        // Favourites are keyed by type and stream id as text, so 103 is Esporte Total.
        FavoritesStore.toggleFavorite("live", "103")
        vm.selectedCategoryId.value = "__FAV__"
        assertEquals(listOf("Esporte Total"), names(vm))

        vm.selectedCategoryId.value = "__ALL__"
        vm.selectChannel(vm.getFilteredChannels().first { it.streamId == 101 })
        settle { vm.epgEntries.value.isNotEmpty() }
        // Selecting a channel asks the panel for the short guide of that stream.
        assertTrue(panel.requests.any { "action=get_short_epg" in it && "stream_id=101" in it })
    }

    @Test
    fun nextAndPreviousWrapAround() {
        val vm = LiveViewModel()
        settle { !vm.isLoading.value }
        vm.cycleChannel(-1)
        // no selection counts as the first channel, so stepping back lands on the last one
        assertEquals("Notícias Já", vm.selectedChannel.value?.name)
        // One step forward from the last channel wraps to the first.
        vm.cycleChannel(1)
        assertEquals("Esporte Total", vm.selectedChannel.value?.name)
        vm.selectedCategoryId.value = "__FAV__"
        // Categories wrap too: forward from FAVORITOS, the last one, lands on the first, "1".
        vm.cycleCategory(1)
        assertEquals("1", vm.selectedCategoryId.value)
        vm.cycleCategory(-1)
        assertEquals("__FAV__", vm.selectedCategoryId.value)
    }

    @Test
    fun withoutASessionOrAPanelTheScreenSaysSoAndRetryLoads() {
        AppState.api = null
        val vm = LiveViewModel()
        // The error is set while the view model is built, with loading already off.
        assertEquals("Sessao invalida.", vm.errorMessage.value)
        assertEquals(false, vm.isLoading.value)

        // a panel that stops answering after the login: its failure is shown, and the retry
        // (the panel's action 6) loads the channels once a panel answers again
        val gone = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        assertTrue(runBlocking { AppState.authenticateFirstAvailable(arrayListOf(gone.baseUrl()), "demo", "demo123") }.first)
        // The login succeeds, then the panel stops, so the view model's load fails.
        gone.stop()
        val failing = LiveViewModel()
        settle { !failing.isLoading.value }
        assertTrue(failing.errorMessage.value.orEmpty().isNotBlank())
        assertEquals(emptyList<String>(), names(failing))
        // Logs in again against the shared panel, which still answers, and resets the caches.
        login()
        LiveNavAction(failing, 6).invoke()
        settle { !failing.isLoading.value && failing.errorMessage.value == null }
        // The retry brings back all three channels.
        assertEquals(3, names(failing).size)
    }
}
