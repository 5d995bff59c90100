/*
 * Posts the given record with an automatic-mode flag, and returns true only when the reply's ok
 * field is true.
 */
package com.sybeto.app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Envia o prontuário com a flag "automatico" (POST /api/device/prontuario).
 */
object AutomaticModeUpdate {
    suspend fun send(prontuario: JSONObject, auto: Boolean, token: String): Boolean = withContext(Dispatchers.IO) {
        // put also changes the caller's JSONObject.
        val body = prontuario.put("automatico", auto)
        val j = ApiClient.postJson("/api/device/prontuario", body, token)
        j?.optBoolean("ok") == true
    }
}
