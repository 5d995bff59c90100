/*
 * Builds a diagnostic report as JSON from the shared AppLog entries, the cached Diagnostics system
 * and network snapshots, and device and settings values, then runs DiagnosticReportUpload on the
 * IO dispatcher. The log entries are copied first, under AppLog.lock, and the payload is built
 * after that. The job returns true only when the upload result equals true.
 */
package com.sybeto.app.core

import android.content.Context

import com.sybeto.app.core.DeviceInfo
import diagnostics.Diagnostics

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/** Monta o relatório de diagnóstico (sistema, rede e eventos do log) e o envia em segundo plano. */
class DiagnosticReportJob(
    private val token: String,
    private val context: Context,
    private val motivo: String,
    private val atualizarEnvioAutomatico: Boolean
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val logsArray = JSONArray()
        // AppLog.logs is read only while holding AppLog.lock. Each entry becomes one object with
        // its raw millis plus the same instant formatted by AppLog.timestampFormat.
        synchronized(AppLog.lock) {
            for (i in AppLog.logs) {
                val obj = JSONObject()
                obj.put("quando", i.quando)
                obj.put("hora", AppLog.timestampFormat.format(Date(i.quando)))
                obj.put("nivel", i.nivel.toString())
                obj.put("onde", i.onde)
                obj.put("o_que", i.oQue)
                logsArray.put(obj)
            }
        }

        // Either snapshot may be null. System fields then fall back to Build values or empty text,
        // network numbers to -1, and dns_bloqueado to false.
        val system = Diagnostics.fixedSystemInfo
        val network = Diagnostics.cachedNetworkSnapshot
        val payload = JSONObject().apply {
            put("motivo", motivo)
            put("gerado_em", System.currentTimeMillis())
            put("app_versao", "0.1.46")
            put("app_codigo", 47)
            put("mac", DeviceInfo.getLocalMacAddress(context))
            put("aparelho", system?.aparelho ?: "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}")
            put("tipo", system?.tipo ?: if (TvDetector.isTvDevice(context)) "TV / Box" else "Celular / Tablet")
            put("android", system?.android ?: "Android ${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT})")
            put("ip_local", system?.ipLocal ?: "")
            put("dns", system?.dns ?: "")
            put("ip_publico", network?.ipPublico ?: "")
            put("provedor", network?.provedor ?: "")
            put("ping_ms", network?.pingMs ?: -1L)
            put("jitter_ms", network?.jitterMs ?: -1L)
            put("perda_pct", network?.perdaPct ?: -1)
            put("dns_bloqueado", (network?.dnsSuspeito ?: false))
            // The host goes through AppLog.redact and is empty text when no host is set.
            put("host_em_uso", AppLog.redact(Network.currentServiceHost ?: ""))
            put("termos_aceitos_em", AppSettings.termsAcceptedAt.value)

            put("eventos", logsArray)
        }

        // The upload object is the block run on Dispatchers.IO. A null or false result counts as
        // failure.
        val result = withContext(Dispatchers.IO, DiagnosticReportUpload(payload, atualizarEnvioAutomatico, token))

        // AppLog.lastFlushMillis is updated only after a successful upload with
        // atualizarEnvioAutomatico set. A successful report with the flag false returns true and
        // leaves it untouched.
        return if (result == true && atualizarEnvioAutomatico) {
            AppLog.lastFlushMillis = System.currentTimeMillis()
            true
        } else {
            result == true
        }
    }

    companion object
}
