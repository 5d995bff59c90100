/*
 * Fetches the "ufc" JSON on the IO dispatcher and decodes it into events; absent, null or
 * malformed data yields an empty list.
 */
package com.sybeto.app.core

import com.sybeto.app.data.model.UfcEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadUfc(): List<UfcEvent> {
    val json = withContext(Dispatchers.IO) { fetchJson("ufc") } ?: return emptyList()
    return try {
        CacheKeys.ufcAdapter.fromJson(json) ?: emptyList()
    } catch (e: Throwable) {
        emptyList()
    }
}
