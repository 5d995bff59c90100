/*
 * Posts the app version and builds a DeviceCheck from the reply, with a default for each field, so
 * a null reply still yields a value.
 */
package com.sybeto.app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * POST /api/device/check — estado da licença, linha e hosts do aparelho.
 */
object DeviceCheckRequest {
    suspend fun send(appVersion: String, token: String): DeviceCheck = withContext(Dispatchers.IO) {
        val body = JSONObject().put("app_versao", appVersion)
        val j = ApiClient.postJson("/api/device/check", body, token)
        val line = j?.optJSONObject("line")
        val hostsArr = j?.optJSONArray("hosts")
        val hosts = ArrayList<String>()
        if (hostsArr != null) {
            for (i in 0 until hostsArr.length()) {
                // Entries that are not objects, or whose base_url is blank, are skipped.
                hostsArr.optJSONObject(i)?.optString("base_url")
                    ?.takeIf { it.isNotBlank() }?.let { hosts += it }
            }
        }
        // With a null reply this gives ok false, status "erro", no line and an empty host list,
        // and a missing or zero licenca_ate becomes null.
        DeviceCheck(
            ok = j?.optBoolean("ok") ?: false,
            status = j?.optString("status") ?: "erro",
            licencaAte = j?.optLong("licenca_ate")?.takeIf { it > 0 },
            modoHost = j?.optString("modo_host"),
            line = line?.let { Line(it.optString("usuario"), it.optString("senha")) },
            hosts = hosts,
        )
    }
}
