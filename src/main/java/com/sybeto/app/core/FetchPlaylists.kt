/*
 * Reads the panel's playlists with a bearer-token GET sent straight through the shared HTTP
 * client, and returns them with the active id. Any thrown error or missing body gives an empty
 * list and null.
 */
package com.sybeto.app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

/**
 * GET /api/device/playlists → lista de playlists + a SELECIONADA (id).
 */
object FetchPlaylists {

    suspend fun fetch(token: String): Pair<List<PlaylistItem>, Int?> = withContext(Dispatchers.IO) {
        val j = runCatching {
            val req = Request.Builder().url(ApiClient.baseUrl + "/api/device/playlists")
                .header("Authorization", "Bearer $token").build()
            ApiClient.httpClient.value.newCall(req).execute().use { r ->
                r.body?.string()?.let { JSONObject(it) }
            }
        }.getOrNull() ?: return@withContext Pair(emptyList<PlaylistItem>(), null)
        val arr = j.optJSONArray("playlists")
        val out = mutableListOf<PlaylistItem>()
        if (arr != null) {
            for (i in 0 until arr.length()) {
                arr.optJSONObject(i)?.let { o ->
                    fun str(k: String) = o.optString(k).takeIf { it.isNotBlank() && it != "null" }
                    out += PlaylistItem(o.optInt("id"), str("nome"), str("host"), str("usuario"), str("revenda"))
                }
            }
        }
        // A missing or zero ativa gives null, and ativa 3 gives 3.
        Pair(out, j.optInt("ativa").takeIf { it > 0 })
    }
}

/**
 * Top-level shortcut to FetchPlaylists.fetch.
 */
suspend fun fetchPlaylists(token: String): Pair<List<PlaylistItem>, Int?> = FetchPlaylists.fetch(token)
