package com.sybeto.app.core

import android.util.Base64
import java.net.ServerSocket
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import panel.PanelServer

/** The panel API against the panel stand-in (stubs/panel) on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class PanelApiTest {
    companion object {
        val panel: PanelServer = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        @JvmStatic @AfterClass fun stop() = panel.stop()
        fun deadUrl() = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/"
    }

    @Test
    fun loginSetsStateAndWrongPasswordKeepsIt() = runBlocking {
        val (ok, ping) = AppState.authenticateFirstAvailable(arrayListOf(deadUrl(), panel.baseUrl().trimEnd('/')), "demo", "demo123")
        assertTrue(ok)
        assertTrue(ping!! >= 0)
        // the dead host is dropped by the probe; the live one becomes current
        assertEquals(panel.baseUrl(), AppState.currentHost)
        assertEquals("1893456000", AppState.expDate)
        assertEquals("2", AppState.maxConnections)
        assertTrue(AppState.retryAuthenticate())

        val (bad, _) = AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "errada")
        assertFalse(bad)
        // the code adopts the first host anyway, keeps the line data of the earlier login
        assertEquals("errada", AppState.currentPassword)
        assertEquals("1893456000", AppState.expDate)
        val before = panel.requests.size
        assertFalse(AppState.retryAuthenticate())
        assertEquals(3, panel.requests.size - before)

        val dead = deadUrl()
        assertEquals(false to null, AppState.authenticateFirstAvailable(arrayListOf(dead), "demo", "demo123"))
        assertEquals(dead, AppState.currentHost)
    }

    @Test
    fun catalogueCallsAnswerForCategoryAndId() = runBlocking {
        val api = ApiFactory.createApi(panel.baseUrl())
        val (u, p) = "demo" to "demo123"
        assertEquals(listOf("1", "2", "3"), api.getLiveCategories(u, p).map { it.categoryId })
        assertEquals(listOf("Jornal 24h", "Notícias Já"), api.getLiveStreams(u, p, "1").map { it.name })
        assertEquals(listOf("Ação", "Comédia"), api.getVodCategories(u, p).map { it.categoryName })
        assertEquals(3, api.getVodStreams(u, p).size)
        assertEquals(listOf(202), api.getVodStreams(u, p, "11").map { it.streamId })
        assertEquals("Risos em Casa", api.getVodInfo(u, p, "202").info?.name)
        assertEquals(listOf("20", "21"), api.getSeriesCategories(u, p).map { it.categoryId })
        assertEquals(listOf(302), api.getSeries(u, p, "21").map { it.seriesId })
        val series = api.getSeriesInfo(u, p, "301")
        assertEquals("http://img.example/301.jpg", series.info?.cover)
        assertEquals(listOf("9003"), series.episodes!!["2"]!!.map { it.id })
        assertEquals("mkv", series.episodes!!["2"]!![0].containerExtension)
        val epg = api.getShortEpg(u, p, 101, 2).listings!!
        assertEquals(2, epg.size)
        assertEquals("Jornal da Tarde", String(Base64.decode(epg[0].title, Base64.DEFAULT)))
        assertTrue(panel.requests.any { it.contains("action=get_live_streams") && it.contains("category_id=1") })
        // a wrong password gets auth 0 and no user data
        assertEquals(0, api.authenticate(u, "x").userInfo?.auth)
        assertNull(api.authenticate(u, "x").userInfo?.expDate)
    }
}
