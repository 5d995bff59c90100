package com.sybeto.app.core

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.license.clientRequestTask
import app.license.loadStatus
import app.session.DeviceHealthMonitor
import app.session.SessionInitializer
import backend.BackendServer
import java.net.InetAddress
import java.net.ServerSocket
import java.net.UnknownHostException
import java.nio.file.Path
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import net.NetServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.NetTestCache
import state.SessionCache

/** Diagnostics reports and the network test, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    companion object {
        val backend: BackendServer = BackendServer.start(0, Path.of("stubs/backend/backend-data.txt"))
        val net: NetServer = NetServer.start(0, Path.of("stubs/net/net-data.txt"))
        @JvmStatic @AfterClass fun stop() { backend.stop(); net.stop() }
        fun deadPort() = ServerSocket(0).use { it.localPort }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private fun reports() = backend.posted["/api/device/prontuario"].orEmpty().map { JSONObject(it) }
    private fun dohQueries() = net.requests.filter { it.startsWith("/dns-query") }

    @Before
    fun pointAtStandIns() {
        ApiClient.baseUrl = backend.baseUrl()
        NetHosts.ipInfo = net.baseUrl() + "/json/?fields=status,query,isp,org"
        NetHosts.speedDown = net.baseUrl() + "/__down?bytes=25000000"
        NetHosts.doh = listOf(net.baseUrl() + "/dns-query")
        AppState.currentHost = net.baseUrl()
        AppLog.lastFlushMillis = 0L
        synchronized(AppLog.lock) { AppLog.recentLogs.clear() }
    }

    private fun plantToken() =
        context.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE).edit().putString("device_token", "T-TESTE").commit()

    @Test
    fun reportOnRequestCarriesDeviceNetworkTermsAndLog() = runBlocking {
        SessionInitializer(context).run()
        AppSettings.termsAcceptedAt.value = 1_765_000_000_000L
        AppLog.log('x', "Player", "erro ao abrir canal")
        plantToken()
        val result = mutableStateOf<String?>(null)
        clientRequestTask(context, result)
        assertEquals("ok", result.value)
        val r = reports().last()
        assertEquals("pedido pelo cliente", r.getString("motivo"))
        assertFalse(r.getBoolean("automatico"))
        assertEquals(DeviceInfo.macAddress(context), r.getString("mac"))
        assertEquals(1_765_000_000_000L, r.getLong("termos_aceitos_em"))
        assertEquals(SessionCache.deviceInfo!!.aparelho, r.getString("aparelho"))
        assertEquals("127.0.0.1", r.getString("ip_publico"))
        assertEquals("Rede Local Telecom", r.getString("provedor"))
        assertTrue(r.getLong("ping_ms") >= 0)
        assertEquals(0, r.getInt("perda_pct"))
        assertEquals(net.baseUrl(), r.getString("host_em_uso"))
        val e = r.getJSONArray("eventos").getJSONObject(0)
        assertEquals("x", e.getString("nivel"))
        assertEquals("erro ao abrir canal", e.getString("o_que"))
        // a report on request leaves the automatic throttle alone
        assertEquals(0L, AppLog.lastFlushMillis)
    }

    @Test
    fun reportFailsWithoutTokenOrBackend() = runBlocking {
        context.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE).edit().clear().commit()
        val result = mutableStateOf<String?>(null)
        val before = reports().size
        clientRequestTask(context, result)
        assertEquals("erro", result.value)
        assertEquals(before, reports().size)
        plantToken()
        ApiClient.baseUrl = "http://127.0.0.1:" + deadPort()
        result.value = null
        clientRequestTask(context, result)
        assertEquals("erro", result.value)
    }

    @Test
    fun networkTestMeasuresServerAndSpeed() = runBlocking {
        val status = mutableStateOf<NetTestResult?>(null)
        val loading = mutableStateOf(true)
        loadStatus(status, loading)
        val r = status.value!!
        assertFalse(loading.value)
        assertEquals(r, NetTestCache.last)
        assertEquals("127.0.0.1", r.publicIp)
        assertEquals("Rede Local Telecom", r.isp)
        assertEquals("127.0.0.1", r.host)
        assertTrue(r.pingMinMs!! <= r.pingMs!! && r.pingMs!! <= r.pingMaxMs!!)
        assertTrue(r.jitterMs!! >= 0)
        assertEquals(0, r.lossPct)
        // 4 downloads paced at 1 MB/s each by the stand-in: about 32 Mbps
        assertTrue("${r.dlMbps}", r.dlMbps!! in 16.0..33.0)
        // the system resolves the host, so DoH is never asked
        assertFalse(r.tcpOk)
        assertTrue(dohQueries().isEmpty())
    }

    @Test
    fun unresolvableHostLostServicesAndDohFallback() = runBlocking {
        AppState.currentHost = "http://painel.invalid:" + deadPort()
        NetHosts.ipInfo = "http://127.0.0.1:" + deadPort() + "/json/"
        NetHosts.speedDown = net.baseUrl() + "/__down?bytes=muitos"
        val r = NetworkInfoCollector(3, true).run()
        assertEquals("—", r.publicIp)
        assertEquals("—", r.isp)
        assertNull(r.dnsMs)
        assertNull(r.pingMs)
        assertNull(r.jitterMs)
        assertEquals(100, r.lossPct)
        assertNull(r.dlMbps)
        // the system fails the name and DoH has it: reported as DNS blocked
        assertTrue(r.dnsSuspeito)
        assertTrue(dohQueries().any { "name=painel.invalid" in it })
        // lookup: system first, then the resolvers in order (a dead one is skipped), A before AAAA
        NetHosts.doh = listOf("http://127.0.0.1:" + deadPort() + "/dns-query", net.baseUrl() + "/dns-query")
        net.requests.clear()
        assertEquals(listOf(InetAddress.getByName("127.0.0.1"), InetAddress.getByName("::1")), DnsResolver.lookup("painel.invalid"))
        DnsResolver.lookup("localhost")
        assertEquals(2, dohQueries().size)
        assertTrue(runCatching { DnsResolver.lookup("nada.invalid") }.exceptionOrNull() is UnknownHostException)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun healthMonitorSendsOneAutomaticReportPerHalfHour() = runTest {
        plantToken()
        val before = reports().size
        backgroundScope.launch { DeviceHealthMonitor(context).run() }
        // each step passes one 2-minute check; a send is awaited until its job stamps the throttle
        suspend fun check(expected: Int) {
            val flushed = AppLog.lastFlushMillis
            val sends = expected > reports().size - before
            advanceTimeBy(120_001)
            val until = System.currentTimeMillis() + 10_000
            while (sends && (reports().size - before < expected || AppLog.lastFlushMillis == flushed) && System.currentTimeMillis() < until) Thread.sleep(20)
            Thread.sleep(50)
            runCurrent()
            assertEquals(expected, reports().size - before)
        }
        AppLog.log('i', "Inicio", "tudo certo")
        check(0) // no failure in the log: nothing sent
        AppLog.log('x', "Conexão", "nenhum host autenticou")
        check(1)
        assertTrue(reports().last().getBoolean("automatico"))
        assertEquals("falha detectada pelo app", reports().last().getString("motivo"))
        check(1) // a second failure within 30 minutes is held back
        AppLog.lastFlushMillis = System.currentTimeMillis() - 1_800_000L
        check(2)
    }
}
