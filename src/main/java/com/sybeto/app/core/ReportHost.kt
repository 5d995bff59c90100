/*
 * Reports one host's base URL, ping and reachability, and hands the raw reply, possibly null, back
 * to the caller.
 */
package com.sybeto.app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * POST /api/device/report-host — relata ao painel um host avaliado (ping e ok).
 */
object ReportHost {
    suspend fun send(hostUrl: String, ping: Long?, reachable: Boolean, token: String): JSONObject? =
        withContext(Dispatchers.IO) {
            val body = JSONObject()
                .put("base_url", hostUrl)
                .put("ping_ms", ping ?: -1L)
                .put("ok", reachable)
            ApiClient.postJson("/api/device/report-host", body, token)
        }
}
