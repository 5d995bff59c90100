package com.sybeto.app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.atomic.AtomicLong

/**
 * Velocidade real de download (Cloudflare speed test): 4 fluxos paralelos
 * ate ~6.5s; mede a janela de ~5s depois do arranque.
 */
internal class SpeedTestRunner(private val scope: CoroutineScope) {

    /** Roda o teste (~6-8s). Retorna Mbps, ou null se muito curto/falho. */
    suspend fun run(): Double? {
        val bytes = AtomicLong(0)
        val gateNanos = System.nanoTime() + 6_500_000_000L // encerra ~6.5s
        // All four probes share one deadline and one byte counter.
        val jobs = List(4) { scope.async(Dispatchers.IO) { SpeedDownloadProbe(gateNanos, bytes).run() } }
        // Bytes from the first 1.2s are excluded, leaving about 1.2s to 6.2s as the window.
        kotlinx.coroutines.delay(1_200)        // ignora o arranque do TCP
        val startBytes = bytes.get()
        val startNanos = System.nanoTime()
        kotlinx.coroutines.delay(5_000)        // janela de medicao ~5s
        val got = bytes.get() - startBytes
        val seconds = (System.nanoTime() - startNanos) / 1e9
        // Waits for every probe to pass the 6.5s deadline so no downloads keep running after the
        // result.
        if (jobs.isNotEmpty()) jobs.awaitAll()  // freio: nao segue antes do teste encerrar
        // Under 256 KiB in the window is treated as a failed test. Example: 31,250,000 bytes in
        // 5.0s gives 50 Mbps.
        if (seconds <= 0.0 || got < 256 * 1024) return null
        return got * 8.0 / seconds / 1_000_000.0  // bytes/s -> Mb/s
    }

}
