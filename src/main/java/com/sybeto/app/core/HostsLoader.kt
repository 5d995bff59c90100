/*
 * Fetches the JSON for a key on the IO dispatcher and decodes it to host strings, returning an
 * empty list when the data is absent or malformed.
 */
package com.sybeto.app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHosts(key: String): List<String> {
    val json = withContext(Dispatchers.IO) { fetchJson(key) } ?: return emptyList()
    return try {
        CacheKeys.hostsAdapter.fromJson(json) ?: emptyList()
    } catch (e: Throwable) {
        emptyList()
    }
}
