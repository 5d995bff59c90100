/*
 * One download stream of the speed test. It keeps fetching a large payload from NetHosts.speedDown
 * or the fixed default, adding each chunk read to a byte counter shared with the parallel streams.
 * It stops when deadlineNanos (System.nanoTime scale) passes or when a request fails.
 */
package com.sybeto.app.core

import okhttp3.Request
import java.util.concurrent.atomic.AtomicLong

internal class SpeedDownloadProbe(
    private val deadlineNanos: Long,
    private val bytesRead: AtomicLong
) {

    /**
     * A body that ends before the deadline starts a new download. A false result ends this stream
     * for good.
     */
    fun run() {
        while (System.nanoTime() < deadlineNanos) {
            if (!download()) return
        }
    }

    // Um download ate o prazo; false encerra o fluxo (recusa, sem corpo ou erro).
    private fun download(): Boolean {
        return try {
            val request = Request.Builder()
                .url(NetHosts.speedDown ?: "https://speed.cloudflare.com/__down?bytes=25000000")
                .header("User-Agent", "SybeTo")
                .build()
            DeviceInfo.httpClientHolder.value
                .newCall(request)
                .execute()
                .use { response ->
                    if (!response.isSuccessful) {
                        android.util.Log.i("BGGPERF", "velocidade: servidor recusou (HTTP ${response.code})")
                        return false
                    }

                    val input = response.body?.byteStream() ?: return false
                    val buffer = ByteArray(65_536)
                    // The deadline is checked only between 64 KiB reads, so a read that blocks can
                    // run past it.
                    while (System.nanoTime() < deadlineNanos) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        bytesRead.addAndGet(read.toLong())
                    }
                }
            true
        } catch (error: Throwable) {
            android.util.Log.i("BGGPERF", "velocidade: falhou (${error.message})")
            false
        }
    }
}
