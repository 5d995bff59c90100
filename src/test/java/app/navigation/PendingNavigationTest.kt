package app.navigation

import androidx.compose.runtime.mutableStateOf
import app.ui.livetv.LiveViewModel
import app.ui.livetv.LiveViewModelTest.Companion.settle
import app.ui.livetv.RestoreLiveSelection
import app.vod.ApplyPendingSeriesJob
import app.vod.SeriesViewModel2
import app.vod.VodViewModel
import app.vod.selectPendingStream
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.data.model.SeriesItem
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import panel.PanelServer

/** What one screen asks another to open goes through the one pending-target holder. */
@RunWith(RobolectricTestRunner::class)
class PendingNavigationTest {
    companion object {
        val panel: PanelServer = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        @JvmStatic @AfterClass fun stop() = panel.stop()
    }

    @Test
    fun eachSectionOpensWhatWasAskedForOnArrival() = runBlocking {
        // These cache flags are shared across tests, so they are reset before the view models
        // load.
        CatalogCache.loaded = false
        CatalogCache.active = false
        assertTrue(AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123").first)

        // live: written as the player's target, read as the live screen's section and item
        val live = LiveViewModel()
        // Waits for loading to finish, so restore works on the full channel list.
        settle { !live.isLoading.value }
        // kind/streamId and type/target are written by different callers, yet both lead to the one
        // pending target.
        PendingNavigation.kind = "live"
        PendingNavigation.streamId = "103"
        RestoreLiveSelection(live, mutableStateOf(true), mutableStateOf(false)).restore()
        assertEquals(103, live.selectedChannel.value?.streamId)
        assertEquals("2", live.selectedCategoryId.value)
        assertTrue(live.selectionRestored.value)
        // Restoring uses up the request, so the pending type is cleared.
        assertNull(PendingNavigation.pendingType)

        // movies: written as a search result's type and target
        val movies = VodViewModel()
        settle { !movies.isLoading.value }
        PendingNavigation.type = "vod"
        PendingNavigation.target = "202"
        selectPendingStream(movies)
        assertEquals(202, movies.selectedStream.value?.streamId)

        // series: a request for another section stays queued for it
        val series = SeriesViewModel2()
        settle { !series.isLoading.value }
        val opened = mutableStateOf<SeriesItem?>(null)
        PendingNavigation.type = "live"
        // The series screen leaves a live request alone, and it stays as the pending section.
        ApplyPendingSeriesJob(series, opened)(this)
        assertEquals("live", PendingNavigation.section)
        PendingNavigation.type = "series"
        PendingNavigation.target = "302"
        ApplyPendingSeriesJob(series, opened)(this)
        assertEquals(302, opened.value?.seriesId)
        // Once applied, the item id is cleared, so it is not opened again.
        assertNull(PendingNavigation.itemId)
    }
}
