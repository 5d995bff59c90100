package com.sybeto.app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.json.JSONObject

internal object TvDetector {
    fun isTvDevice(context: Context): Boolean = with(DeviceInfo) { context.isTvDevice() }
}

/** Host do painel em uso. */
object Network {
    val currentServiceHost: String? get() = AppState.currentHost
}

/** Envio do prontuario (AutomaticModeUpdate.send) como bloco de withContext. */
class DiagnosticReportUpload(
    private val prontuario: JSONObject,
    private val auto: Boolean,
    private val token: String,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = AutomaticModeUpdate.send(prontuario, auto, token)
}

/** Cliente HTTP do download da atualizacao (o APK vem do backend). */
object HttpClients {
    @JvmField val shared: Lazy<OkHttpClient> = ApiClient.httpClient
}
