/*
 * Runs one network diagnostic pass against AppState.currentHost and returns it as a NetTestResult.
 * It first parses the host and port. It then fetches the public IP and provider, times a DNS
 * lookup, and times several TCP connects to get ping, jitter and loss. Last, it can run the
 * download speed test. Each network step catches its own errors, so a failure leaves that field
 * "—", null or 0 and the rest still runs.
 */
package com.sybeto.app.core

import kotlinx.coroutines.coroutineScope
import okhttp3.Request
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

internal class NetworkInfoCollector(
    private val attempts: Int,
    private val runSpeedTest: Boolean
) {

    suspend fun run(): NetTestResult {
        val host = AppState.currentHost
        val (host2, port) = run {
            if (host == null) return@run Pair(null as String?, 80)
            try {
                val uri = URI(host)
                val h = uri.host
                val p = if (uri.port > 0) uri.port
                        else if ("https".equals(uri.scheme, ignoreCase = true)) 443 else 80
                Pair(h, p)
            } catch (e: Throwable) { Pair(null, 80) }
        }
        // IP publico + provedor, pela API publica (so pra diagnostico).
        var publicIp = "—"
        var isp = "—"
        try {
            val geoRequest = Request.Builder()
                .url(NetHosts.ipInfo ?: IP_INFO_URL)
                .header("User-Agent", "SybeTo")
                .build()
            DeviceInfo.httpClientHolder.value
                .newCall(geoRequest)
                .execute()
                .use { response ->
                    val body = response.body?.string().orEmpty()
                    if (body.isNotBlank()) {
                        val o = JSONObject(body)
                        publicIp = o.optString("query", "—").ifBlank { "—" }
                        // The provider comes from "isp", falling back to "org" when it is blank.
                        isp = listOf(o.optString("isp", ""), o.optString("org", ""))
                            .firstOrNull { it.isNotBlank() } ?: "—"
                    }
                }
        } catch (error: Throwable) { /* fica "—" */ }

        // Mede o resolve DNS; se essa primeira tentativa falhar, tenta resolver de novo
        // sem medir, e sem endereco os sockets usam o nome do host.
        var dnsMs: Long? = null
        var ip: InetAddress? = null
        if (host2 != null) {
            try { val t = System.nanoTime(); ip = InetAddress.getByName(host2); dnsMs = ((System.nanoTime() - t) / 1e6).toLong() } catch (error: Throwable) { /* fica null; usa o host */ }
            if (ip == null) {
                try { ip = InetAddress.getByName(host2) } catch (error: Throwable) {}
            }
        }
        // Conexoes TCP ao servidor: latencia + jitter + perda.
        val samples = mutableListOf<Long>(); var lost = 0
        if (host2 != null) for (i in 0 until attempts) {
            val ms = try {
                // Reuses the address resolved above so the attempts don't include DNS time. Each
                // connect has a 3 s timeout, and any failure counts as one lost sample.
                val dest = if (ip != null) InetSocketAddress(ip, port) else InetSocketAddress(host2, port)
                val t = System.nanoTime(); Socket().use { it.connect(dest, 3000) }; ((System.nanoTime() - t) / 1e6).toLong()
            } catch (error: Throwable) { null }
            if (ms != null) samples += ms else lost++
        }
        val ping = if (samples.isNotEmpty()) samples.average().toLong() else null
        val min = samples.minOrNull()
        val max = samples.maxOrNull()
        // jitter = media das variacoes entre amostras consecutivas.
        val jitter = if (samples.size >= 2) { var s = 0L; for (k in 1 until samples.size) s += Math.abs(samples[k] - samples[k - 1]); s / (samples.size - 1) } else null
        // Integer percentage of failed connects: 2 lost out of 5 gives 40. With no host the loop
        // never runs, so loss stays 0.
        val loss = if (attempts > 0) lost * 100 / attempts else 0
        // False when there is no host or when DnsResolver.hasAddress throws.
        val tcpOk = host2 != null && try { DnsResolver.hasAddress(host2) } catch (error: Throwable) { false }

        // Velocidade real de download, 4 fluxos, so quando pedida.
        val dlMbps = if (runSpeedTest) {
            // coroutineScope returns only after every coroutine SpeedTestRunner started in it has
            // finished, so the result is never built while downloads still run.
            coroutineScope {
                SpeedTestRunner(this@coroutineScope).run()
            }
        } else null

        return NetTestResult(
            publicIp = publicIp, isp = isp, host = host2 ?: "—", dnsMs = dnsMs,
            pingMs = ping, pingMinMs = min, pingMaxMs = max, jitterMs = jitter,
            lossPct = loss,
            dlMbps = dlMbps, tcpOk = tcpOk
        )
    }

    private companion object {
        const val IP_INFO_URL = "http://ip-api.com/json/?fields=status,query,isp,org"
    }

}
