package com.sybeto.app.core

import okhttp3.Dns
import okhttp3.OkHttpClient
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/**
 * Dns do OkHttp com fallback via DNS-over-HTTPS (DoH) quando o resolver
 * do sistema falha ou nao retorna enderecos.
 */
object DnsResolver : Dns {

    /**
     * Servidores DoH consultados em ordem; retornamos os enderecos do
     * primeiro que entrega resposta valida.
     */
    private val dohServers = listOf(
        // JSON API endpoints (compativeis com "application/dns-json")
        "https://1.1.1.1/dns-query",            // Cloudflare (IP-literal, evita DNS)
        "https://8.8.8.8/resolve",              // Google (IP-literal, evita DNS)
        "https://9.9.9.9/dns-query",            // Quad9 (IP-literal, evita DNS)
        "https://1.0.0.1/dns-query",            // Cloudflare secundario
    )

    // OkHttpClient dedicado para DoH
    private val dohClient by lazy {
        // Uses OkHttp's default resolver, not this object; since every server is an IP literal,
        // DoH requests never call back into lookup. The 7s call timeout bounds each single
        // request.
        OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .callTimeout(7, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Resolve um hostname via DoH, consultando os servidores em ordem
     * (tipos A e AAAA) e retornando a primeira lista nao vazia.
     */
    fun resolveViaDoh(hostname: String): List<InetAddress> {
        for (server in NetHosts.doh ?: dohServers) {
            // Addresses are collected per server, with A results before AAAA, so IPv4 entries come
            // first in the returned list.
            val addresses = mutableListOf<InetAddress>()
            // Tenta primeiro A (IPv4) depois AAAA (IPv6)
            for (type in listOf("A", "AAAA")) {
                val url = "$server?name=$hostname&type=$type"
                val request = okhttp3.Request.Builder()
                    .url(url)
                    // JSON response obrigatorio para ser diferente do
                    // dns-message binario
                    .header("Accept", "application/dns-json")
                    .build()
                // Falha de um tipo nao impede a consulta do proximo
                runCatching {
                    dohClient.newCall(request).execute().use { response ->
                        val json = response.body?.string() ?: return@use
                        // Parse leve do JSON sem dependency em Moshi.
                        val root = org.json.JSONObject(json)
                        // A reply without "Answer", such as no records of this type, adds nothing
                        // and the next type is still queried.
                        val answers = root.optJSONArray("Answer") ?: return@use
                        for (i in 0 until answers.length()) {
                            val ans = answers.getJSONObject(i)
                            // Answer can also hold non-address records; only values with three
                            // dots or a colon are parsed, and a parse failure skips just that
                            // entry.
                            val ip = ans.optString("data").trim()
                            // Valida que parece IP real
                            if (ip.isNotEmpty() && (ip.count { it == '.' } == 3 || ip.contains(
                                    ':'
                                ))
                            ) {
                                runCatching { addresses.add(InetAddress.getByName(ip)) }
                            }
                        }
                    }
                }
            }
            // The first server yielding any address wins; later servers are not queried.
            if (addresses.isNotEmpty()) return addresses
        }
        // Reached only when every server returned no usable address for both types.
        return emptyList()
    }

    /**
     * Blocks the calling thread; in the worst case the system lookup is followed by up to 8 DoH
     * requests of at most 7s each.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        // O resolver do sistema tem prioridade; o DoH so entra quando ele
        // falha ou nao retorna enderecos.
        val systemResult = runCatching { Dns.SYSTEM.lookup(hostname) }.getOrNull()
        if (systemResult != null && systemResult.isNotEmpty()) return systemResult

        // Fallback: DoH, bloqueando a thread chamadora.
        val dohResult = runCatching {
            resolveViaDoh(hostname)
        }.getOrNull()
        // A null result means resolveViaDoh threw, and it is treated the same as an empty one.
        if (!dohResult.isNullOrEmpty()) return dohResult

        // Quando todos falharam
        throw java.net.UnknownHostException(hostname)
    }

    /**
     * Retorna true apenas quando o resolver do sistema falha para o hostname
     * e o DoH encontra enderecos para ele.
     */
    fun hasAddress(hostname: String): Boolean {
        // Returns false whenever the system resolver succeeds, even if DoH would also resolve the
        // name.
        val sysOk = runCatching { Dns.SYSTEM.lookup(hostname).isNotEmpty() }.getOrDefault(false)
        if (sysOk) return false // sistema ja resolve, nada para checkar
        return runCatching {
            resolveViaDoh(hostname).isNotEmpty()
        }.getOrDefault(false)
    }
}
