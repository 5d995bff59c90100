/*
 * Fetches the latest release on the IO dispatcher, and returns null when the request gives nothing
 * or versao_code is missing or not positive.
 */
package com.sybeto.app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LatestReleaseFetcher {
    suspend fun fetch(): AppRelease? = withContext(Dispatchers.IO) {
        val j = ApiClient.fetchJson("/api/app/latest") ?: return@withContext null
        val code = j.optInt("versao_code", 0)
        if (code <= 0) return@withContext null
        // The release is mandatory only when obrigatoria is 1.
        AppRelease(
            code,
            j.optString("versao_nome"),
            j.optString("apk_url"),
            j.optInt("obrigatoria", 0) == 1,
            j.optString("notas"),
        )
    }
}
