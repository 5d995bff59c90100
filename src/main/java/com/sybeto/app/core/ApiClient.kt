package com.sybeto.app.core

import android.util.Base64

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Comunicação com o servidor: requisições JSON (GET e POST) e link para a conversa do bot no Telegram.
 */
object ApiClient {

    /** Endereço base do servidor (guardado em Base64); a propriedade "sybeto.backend" aponta para outro. */
    @JvmField
    var baseUrl: String = System.getProperty("sybeto.backend") ?: "https://" + String(Base64.decode("YnItc3YwMS5iaWdnb3R2LmNvbQ==", Base64.DEFAULT)).trim()

    /** Coleção vazia mantida pelo objeto. */
    val emptyDefaults: List<Any?> = emptyList()

    /** Usuário do bot no Telegram. */
    const val BOT_USERNAME = "example_helpdesk_robot"

    /** Link para abrir o Telegram já na conversa do bot, enviando o /start com [mac]-[key]. */
    fun buildBotLink(mac: String, key: String): String =
        "https://t.me/${BOT_USERNAME}?start=${mac.replace(":", "").uppercase()}-${key}"

    /**
     * The client is created on first request, so loading this object for baseUrl or the bot link
     * builds no OkHttp instance.
     */
    val httpClient = lazy { OkHttpClient() }
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    /** Executa um GET e devolve o JSON de resposta (ou null em caso de falha). */
    @JvmStatic
    fun fetchJson(url: String): JSONObject? {
        // Any failure, including network errors, a non-JSON body or a null body, yields null;
        // callers cannot tell these cases apart, and HTTP error statuses with a JSON body are
        // returned as if successful.
        return runCatching {
            // The url argument is appended to baseUrl as is, so it must start with "/" to form a
            // valid address.
            httpClient.value.newCall(Request.Builder().url(baseUrl + url).build())
                .execute().use { resp -> resp.body?.string()?.let { JSONObject(it) } }
        }.getOrNull()
    }

    /** Executa um POST JSON e devolve o JSON de resposta (ou null em caso de falha). */
    fun postJson(url: String, body: JSONObject, token: String?): JSONObject? {
        // Same contract as fetchJson: every exception becomes null and the response status is not
        // checked.
        return runCatching {
            val request = Request.Builder()
                .url(baseUrl + url)
                .apply { if (token != null) header("Authorization", "Bearer $token") }
                .post(body.toString().toRequestBody(jsonMediaType))
                .build()
            // Executes synchronously on the calling thread, so this must not be called from the
            // main thread.
            httpClient.value.newCall(request).execute().use { resp ->
                resp.body?.string()?.let { JSONObject(it) }
            }
        }.getOrNull()
    }

    /** POST /api/pair/start; [url] leva o MAC do aparelho. */
    suspend fun pairStart(url: String, deviceKey: String, model: String, osVersion: String, appVersion: String): Boolean =
        PairStart.pair(url, deviceKey, model, osVersion, appVersion)

    /** GET /api/pair/status do aparelho [mac] com a chave [key]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun pairStatus(mac: String, key: String): PairStatus =
        withContext(Dispatchers.IO, PairStatusRequest(mac, key, null) as suspend CoroutineScope.() -> PairStatus)

    suspend fun deviceCheck(appVersion: String, token: String): DeviceCheck = DeviceCheckRequest.send(appVersion, token)

    suspend fun checkDevice(appVersion: String, token: String): DeviceCheck = DeviceCheckRequest.send(appVersion, token)

    suspend fun reportHost(hostUrl: String, ping: Long?, reachable: Boolean, token: String): JSONObject? =
        ReportHost.send(hostUrl, ping, reachable, token)

    fun qrPayload(mac: String, key: String): String = buildBotLink(mac, key)
}

/** Dados do servidor por chave (a agenda de esportes: "futbolhoje", "ufc"...); nulo em qualquer falha. */
fun fetchJson(key: String): String? = runCatching {
    ApiClient.httpClient.value.newCall(Request.Builder().url(ApiClient.baseUrl + "/api/sports/" + key).build())
        .execute().use { resp -> resp.body?.string() }
}.getOrNull()
