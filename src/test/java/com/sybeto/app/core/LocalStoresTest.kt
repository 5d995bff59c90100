package com.sybeto.app.core

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.session.ConnectionCheck
import com.sybeto.app.data.model.Category
import com.sybeto.app.data.model.LiveStream
import java.nio.file.Path
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import panel.PanelServer

/** Each local store through its own code, with real SharedPreferences and files. */
@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {
    companion object {
        val panel: PanelServer = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        @JvmStatic @AfterClass fun stop() = panel.stop()
    }

    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private fun prefs(name: String) = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun favoritesToggleCountAndPersist() {
        FavoritesStore.prefs = prefs("sybeto_favorites")
        FavoritesStore.toggleFavorite("live", "101")
        FavoritesStore.toggleFavorite("movie", "201")
        FavoritesStore.toggleFavorite("live", "102")
        FavoritesStore.toggleFavorite("live", "102")
        assertEquals(1, FavoritesStore.countFavorites("live"))
        assertEquals(hashSetOf("201"), FavoritesStore.favoriteIdsFor("movie"))
        assertEquals(setOf("live:101", "movie:201"), prefs("sybeto_favorites").getStringSet("ids", null))
    }

    @Test
    fun historyKeepsFortyAnswersResumeAndClears() {
        HistoryStore.init(ctx)
        HistoryStore.clear()
        for (i in 0..40) HistoryStore.addEntry(Entry("movie", "m$i", i, "Filme $i", null, "mp4", 60_000L, 100_000L, i.toLong()))
        HistoryStore.addEntry(Entry("series", "s1", 9001, "Série", null, "mp4", 96_000L, 100_000L, 99L, 301, "1"))
        assertEquals(39, HistoryStore.countOfType("movie"))
        assertEquals(listOf("s1"), HistoryStore.getKeysOfType("series"))
        assertEquals(60_000L, HistoryStore.getMoviePositionMs("m40"))
        assertEquals(0L, HistoryStore.getMoviePositionMs("m0"))
        assertEquals(40, JSONArray(prefs("sybeto_history").getString("entries", null)).length())
        HistoryStore.clear()
        assertEquals(0, HistoryStore.countOfType("movie"))
        assertNull(prefs("sybeto_history").getString("entries", null))
    }

    @Test
    fun connectionCheckPrefetchesFromPanelAndSnapshotServesNextStart() = runBlocking {
        CatalogCache.cacheFile(ctx).delete()
        assertTrue(AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123").first)
        val checks = mutableStateOf(0)
        CatalogCache.loaded = false
        val screenWaits = async { CatalogCache.awaitLoaded(10_000L) }
        ConnectionCheck(ctx, checks).run()
        assertTrue(screenWaits.await())
        assertFalse(CatalogCache.active)
        assertEquals(4, CatalogCache.liveStreams.size)
        assertEquals(mapOf<String?, Int>("1" to 2, "2" to 1, "3" to 1), CatalogCache.liveStreamIndex)
        assertEquals(2, CatalogCache.vodStreamIndex["10"])
        assertEquals(listOf(301, 302), CatalogCache.seriesList.map { it.seriesId })
        assertEquals(0, checks.value)
        assertTrue(CatalogCache.cacheFile(ctx).exists())

        // next start: the snapshot answers, the panel is not asked again; a blank expiry re-logs in
        CatalogCache.loaded = false
        AppState.expDate = null
        val asked = panel.requests.count { it.contains("get_live_streams") }
        ConnectionCheck(ctx, checks).run()
        assertTrue(CatalogCache.loaded)
        assertEquals(asked, panel.requests.count { it.contains("get_live_streams") })
        assertEquals(1, checks.value)
        assertEquals("1893456000", AppState.expDate)
    }

    @Test
    fun snapshotRefusesOtherUserOldAndBroken() = runBlocking {
        CatalogCache.setCatalog(listOf(Category("1", "Notícias")), listOf(LiveStream(101, "Jornal", null, "1")),
            emptyList(), emptyList(), emptyList(), emptyList())
        CatalogCache.save(ctx, "demo", "h")
        CatalogCache.loaded = false
        assertFalse(CatalogCache.awaitLoaded(50))
        assertFalse(CatalogCache.load(ctx, "outro", "h"))
        val file = CatalogCache.cacheFile(ctx)
        val saved = CatalogCache.adapter.value.fromJson(file.readText())!!
        file.writeText(CatalogCache.adapter.value.toJson(saved.copy(savedAt = saved.savedAt - 25 * 3_600_000L)))
        assertFalse(CatalogCache.load(ctx, "demo", "h"))
        file.writeText(CatalogCache.adapter.value.toJson(saved))
        assertTrue(CatalogCache.load(ctx, "demo", "h"))
        assertEquals(listOf("Jornal"), CatalogCache.liveStreams.map { it.name })
        file.writeText("{quebrado")
        assertFalse(CatalogCache.load(ctx, "demo", "h"))
        assertFalse(file.exists())
    }

    @Test
    fun adultFilterFollowsModeAndUnlock() {
        AppSettings.appContext = ctx
        val cats = listOf(Category("1", "Notícias"), Category("3", "Adultos +18"), Category("4", "XXX Filmes"), Category("5", "Sexta Sessão"))
        AppSettings.setAdultMode(0)
        assertEquals(listOf("1", "5"), AdultContentFilter.filterAdultCategories(cats).map { it.categoryId })
        assertEquals(setOf("3", "4"), AdultContentFilter.adultCategoryIds(cats))
        AppSettings.setAdultMode(1)
        assertEquals(cats, AdultContentFilter.filterAdultCategories(cats))
        AppSettings.setAdultMode(0)
        AppSettings.adultUnlocked.value = true
        assertEquals(4, AdultContentFilter.filterAdultCategories(cats).size)
        AppSettings.adultUnlocked.value = false
    }

    @Test
    fun searchTextIgnoresAccentsAndCase() {
        assertEquals("cafe nono", "  Café ÑOÑO ".normalizeForSearch())
        assertEquals("espn 2", "ESPN 2".normalizeForSearch())
        assertEquals("cafen1", CacheKeys.stripToAlphanumeric("Café Ñ-1"))
        assertEquals("", CacheKeys.stripToAlphanumeric(null))
    }

    @Test
    fun logKeepsFiftyWithCredentialsRedacted() {
        AppState.currentUser = "demo"
        AppState.currentPassword = "demo123"
        for (i in 1..60) AppLog.log('i', "Rede", "evento $i")
        AppLog.log('x', "Player", "http://h/player_api.php?username=demo&password=demo123&action=x /live/demo/demo123/101.ts senha=abc")
        val logs = synchronized(AppLog.lock) { AppLog.recentLogs.toList() }
        assertEquals(50, logs.size)
        assertEquals("evento 12", logs.first().oQue)
        assertEquals("http://h/player_api.php?username=***&password=***&action=x /live/***/***/101.ts senha=***", logs.last().oQue)
    }
}
