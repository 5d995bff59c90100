/*
 * Posts the chosen playlist id, and returns true only when the reply's ok field is true, so a null
 * reply gives false.
 */
package com.sybeto.app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Grava a SELEÇÃO da playlist no servidor (POST /api/device/playlist). */
object PlaylistSelect {
    suspend fun send(id: Int, token: String): Boolean = withContext(Dispatchers.IO) {
        val body = JSONObject().put("id", id)
        val j = ApiClient.postJson("/api/device/playlist", body, token)
        j?.optBoolean("ok") == true
    }
}

/**
 * Top-level shortcut to PlaylistSelect.send.
 */
suspend fun selectPlaylist(id: Int, token: String): Boolean = PlaylistSelect.send(id, token)
