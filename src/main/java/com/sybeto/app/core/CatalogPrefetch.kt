package com.sybeto.app.core

import android.content.Context
import com.sybeto.app.data.remote.XtreamApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Restores the per-account catalog cache, prefetches the catalog when needed and persists the result. */
suspend fun CoroutineScope.CatalogPrefetch(
    cacheKey: String?,
    appContext: Context,
    username: String,
    api: XtreamApi,
    password: String,
) {
    try {
        // No cache key means no restore and no save; the catalog is always prefetched.
        val hadCache: Boolean = if (cacheKey == null) {
            false
        } else {
            runCatching {
                CatalogCache.load(appContext, username, cacheKey)
            }.getOrDefault(false)
        }
        // Fast path: a warm, loaded cache needs no prefetch at all.
        if (hadCache && CatalogCache.loaded) return
        // Prefetch failures are swallowed; the loaded flag below decides whether anything is
        // saved.
        runCatching {
            coroutineScope {
                PreloadCatalog(api, username, password)
            }
        }
        if (CatalogCache.loaded && cacheKey != null) {
            runCatching { CatalogCache.save(appContext, username, cacheKey) }
        }
    } finally {
        // Cleared on every exit, including the early return and cancellation.
        CatalogCache.active = false
    }
}
