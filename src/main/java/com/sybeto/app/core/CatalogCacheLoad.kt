/*
 * Reads the catalog snapshot JSON on the IO dispatcher and accepts it only if its key matches the
 * user and it is no older than 24 hours. It then hands all six lists to CatalogCache.setCatalog.
 * Any exception during read, parse or apply deletes the file and returns false, so a corrupt
 * snapshot is not parsed again. Timings and the outcome are logged under the BGGPERF tag.
 */
package com.sybeto.app.core

import android.content.Context
import com.sybeto.app.core.CatalogCache.adapter
import com.sybeto.app.core.CatalogCache.cacheFile
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lê o snapshot do catálogo do disco e popula CatalogCache.
 * Retorna true se aceitou (chave + idade de até 24h).
 */
suspend fun loadCatalogCache(context: Context, user: String, base: String): Boolean = withContext(Dispatchers.IO) {
    val t0 = System.currentTimeMillis()
    runCatching {
        val file = cacheFile(context)
        // A missing file returns false without touching the disk.
        if (!file.exists()) return@withContext false
        android.util.Log.i("BGGPERF", "cache.load: lendo ${file.length() / 1024}KB do disco...")
        val cached = adapter.value.fromJson(file.readText()) ?: return@withContext false
        android.util.Log.i("BGGPERF", "cache.load: JSON lido em ${System.currentTimeMillis() - t0}ms")
        // A snapshot saved for another user is rejected.
        if (cached.key != "u|$user") {
            android.util.Log.i("BGGPERF", "cache.load: REJEITADO por chave diferente")
            return@withContext false
        }
        // h is whole hours and is used only for logging. A snapshot saved 25.5 hours ago gives h =
        // 25.
        val h = (System.currentTimeMillis() - cached.savedAt) / 3_600_000
        // 86_400_000 ms is 24 hours. The check is strictly greater, so a snapshot exactly 24 hours
        // old is still accepted.
        if (System.currentTimeMillis() - cached.savedAt > 86_400_000L) {
            android.util.Log.i("BGGPERF", "cache.load: REJEITADO por idade (${h}h)")
            return@withContext false
        }
        CatalogCache.setCatalog(cached.liveCategories, cached.liveAll,
            cached.vodCategories, cached.vodAll,
            cached.seriesCategories, cached.seriesAll)
        android.util.Log.i("BGGPERF", "cache.load: ACEITO (idade ${h}h) — " +
            "live=${cached.liveAll.size} vod=${cached.vodAll.size} series=${cached.seriesAll.size}")
        true
    }.getOrElse { e ->
        android.util.Log.i("BGGPERF", "cache.load: FALHOU (${e.javaClass.simpleName}: ${e.message})")
        // A failure to delete is ignored as well.
        runCatching { cacheFile(context).delete() }
        false
    }
}
