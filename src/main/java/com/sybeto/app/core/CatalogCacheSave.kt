/*
 * Builds a Cached snapshot from CatalogCache's raw lists and writes it with the same adapter and
 * cacheFile that loadCatalogCache reads, so both must agree on format and location. Errors are
 * swallowed.
 */
package com.sybeto.app.core

import android.content.Context
import com.sybeto.app.core.CatalogCache.adapter
import com.sybeto.app.core.CatalogCache.cacheFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Salva o catálogo atual no disco (JSON), se já carregado. Falha silenciosa. */
suspend fun saveCatalogCache(user: String, base: String, context: Context) {
    withContext(Dispatchers.IO) {
        runCatching {
            // If the catalog is not loaded, any existing file on disk is left untouched.
            if (!CatalogCache.loaded) return@runCatching
            val cached = Cached(
                key = "u|$user",
                savedAt = System.currentTimeMillis(),
                liveCategories = CatalogCache.liveCategories, liveAll = CatalogCache.liveRaw,
                vodCategories = CatalogCache.vodCategories, vodAll = CatalogCache.vodRaw,
                seriesCategories = CatalogCache.seriesCategories, seriesAll = CatalogCache.seriesRaw,
            )
            // Escrita direta (não atômica).
            cacheFile(context).writeText(adapter.value.toJson(cached))
        }
    }
}
