/*
 * Sends the device's identity fields without a token to start pairing.
 */
package com.sybeto.app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** POST /api/pair/start — envia os dados do aparelho para iniciar o pareamento. */
object PairStart {
    suspend fun pair(mac: String, deviceKey: String, modelo: String, so: String, appVersao: String): Boolean =
        withContext(Dispatchers.IO) {
            val body = JSONObject()
                .put("mac", mac)
                .put("device_key", deviceKey)
                .put("modelo", modelo)
                .put("so", so)
                .put("app_versao", appVersao)
            // Any non-null reply counts as success, whatever it holds, unlike the calls that check
            // an ok field.
            ApiClient.postJson("/api/pair/start", body, null) != null
        }
}
