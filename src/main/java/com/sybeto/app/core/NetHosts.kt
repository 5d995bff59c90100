package com.sybeto.app.core

/**
 * Enderecos do teste de rede, quando apontados para outra maquina (null = os do codigo):
 * propriedades "sybeto.ipinfo" (IP publico), "sybeto.speedtest" (download do teste de velocidade)
 * e "sybeto.doh" (servidores DoH, separados por virgula).
 */
object NetHosts {
    @JvmField var ipInfo: String? = System.getProperty("sybeto.ipinfo")
    @JvmField var speedDown: String? = System.getProperty("sybeto.speedtest")
    @JvmField var doh: List<String>? = System.getProperty("sybeto.doh")?.split(',')
}
