package com.sybeto.app.core

/** Resultado do teste de rede (NetworkInfoCollector); ms e Mbps ficam null quando nao medidos. */
data class NetTestResult(
    val publicIp: String,
    val isp: String,
    val host: String,
    val dnsMs: Long?,
    val pingMs: Long?,
    val pingMinMs: Long?,
    val pingMaxMs: Long?,
    val jitterMs: Long?,
    val lossPct: Int,
    val dlMbps: Double?,
    val tcpOk: Boolean,
) {
    /** Os mesmos valores, nos nomes lidos pelo relatorio de diagnostico. */
    val ipPublico: String get() = publicIp
    val provedor: String get() = isp
    val perdaPct: Int get() = lossPct
    /** O sistema nao resolve o host e o DoH resolve (DnsResolver.hasAddress). */
    val dnsSuspeito: Boolean get() = tcpOk
}
