package app.vod

import app.ui.livetv.LiveViewModelTest.Companion.settle
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.data.remote.XtreamApi
import java.nio.file.Path
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import panel.PanelServer

/** Movies' and series' view models against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class VodSeriesViewModelTest {
    companion object {
        val panel: PanelServer = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        @JvmStatic @AfterClass fun stop() = panel.stop()
    }

    @Before
    fun login() = runBlocking {
        // Resets the cache flags, so each view model loads from the panel.
        CatalogCache.loaded = false
        CatalogCache.active = false
        assertTrue(AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123").first)
    }

    @Test
    fun moviesLoadWithCountsAndOpenOne() {
        val vm = VodViewModel()
        settle { !vm.isLoading.value }
        // For movies the special categories come before the real ones. For series (below) they
        // come after.
        assertEquals(listOf("__ALL__", "__FAV__", "__HISTORY__", "__RECENT__", "10", "11"), vm.categories.value.map { it.categoryId })
        assertEquals(mapOf("10" to 2, "11" to 1), vm.groupedStreams.value)
        assertEquals(3, vm.visibleStreams.value.size)

        vm.selectStream(vm.streams.first { it.streamId == 202 })
        settle { !vm.vodInfoLoading.value }
        assertEquals("Uma família e seus tropeços.", vm.vodInfo.value?.plot)

        // the details of a film picked just before, answered last, leave the current film's
        val real = AppState.api!!
        val held = CompletableDeferred<Unit>()
        var lateAnswered = false
        // Wraps the real API and delays only the answer for film 201, until held completes.
        AppState.api = object : XtreamApi by real {
            override suspend fun getVodInfo(username: String, password: String, vodId: String) =
                real.getVodInfo(username, password, vodId).also { if (vodId == "201") { held.await(); lateAnswered = true } }
        }
        // 201 is picked first and 202 right after. 201's answer is released only once 202's
        // details are shown.
        vm.selectStream(vm.streams.first { it.streamId == 201 })
        vm.selectStream(vm.streams.first { it.streamId == 202 })
        settle { vm.vodInfo.value != null }
        held.complete(Unit)
        // Waits until the late answer has arrived, then checks that it did not replace 202's plot.
        settle { lateAnswered }
        assertEquals("Uma família e seus tropeços.", vm.vodInfo.value?.plot)
    }

    @Test
    fun seriesLoadAndOpenWithSortedSeasons() {
        val list = SeriesViewModel2()
        settle { !list.isLoading.value }
        assertEquals(listOf("20", "21", "__ALL__", "__FAV__", "__HISTORY__", "__RECENT__"), list.categories.value.map { it.categoryId })
        assertEquals(mapOf("20" to 1, "21" to 1), list.categoryCounts.value)
        assertEquals(2, list.recentItems.value.size)
        // the grid searches the pairs of each series and its normalized name
        assertEquals("bichos do bairro", list.seriesList.first { it.first.seriesId == 302 }.second)

        val details = SeriesViewModel()
        details.loadSeries("301")
        settle { !details.isLoading.value }
        assertEquals(listOf("1", "2"), details.seasons.value)
        assertEquals("1", details.selectedSeasonKey.value)
        assertEquals(listOf("O Retorno", "A Colheita"), details.episodes["1"]!!.map { it.title })
    }

    @Test
    fun seasonsSortNumericallyWithTextLast() {
        // Numbers are compared by value, so 2 comes before 10. Text that is not a number goes
        // last.
        assertEquals(listOf("2", "10", "abc"), listOf("abc", "10", "2").sortedWith(StreamComparator(2)))
    }
}
