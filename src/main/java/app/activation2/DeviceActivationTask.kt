/*
 * Runs device pairing as a suspend block for the caller to launch in a coroutine scope. It
 * registers the device with the panel, then polls the pairing status every three seconds and maps
 * each status to a message in statusMessage. When the panel approves with a token, the block
 * stores the token, runs the device check and hands the servers and credentials to AppState.
 * isLoading is both the loop condition and the success signal, so setting it true ends polling
 * just before onFinished runs.
 */
package app.activation2

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import com.sybeto.app.core.ApiClient
import com.sybeto.app.core.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Returns the work instead of running it, so the caller picks the scope. isLoading must start
 * false, or the loop body never runs.
 */
fun deviceActivationTask(
    panelUrl: String,
    deviceKey: String,
    context: Context,
    onFinished: () -> Unit,
    statusMessage: MutableState<String>,
    isLoading: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
            val appVersion = "0.1.46"

            ApiClient.pairStart(
                url = panelUrl,
                deviceKey = deviceKey,
                model = Build.MODEL ?: "",
                osVersion = "Android ${Build.VERSION.RELEASE}",
                appVersion = appVersion
            )

            statusMessage.value = "Escaneie o QR Code para ativar o aparelho"

            while (!isLoading.value) {
                // Each pass makes one status request, and nothing in this block catches an
                // exception from it, so a throw ends the whole block.
                val res = ApiClient.pairStatus(panelUrl, deviceKey)

                    when (res.status) {
                        "aprovado" -> {
                            // An approved status with a null token changes no message, and the
                            // loop simply polls again.
                            if (res.token != null) {
                                statusMessage.value = "Ativando..."
                                context.applicationContext
                                    .getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
                                    .edit()
                                    .putString("device_token", res.token)
                                    .apply()

                                // The check uses the token just received in this response, not one
                                // read back from preferences.
                                val check = ApiClient.deviceCheck(appVersion, res.token)
                                val line = check.line
                                val servers = check.hosts
                                // All four conditions must hold. Otherwise the check's status is
                                // shown and polling continues, so a later approved response
                                // retries the whole activation.
                                if (check.ok && line?.username != null && line.password != null && servers.isNotEmpty()) {
                                    val (okHost, hostUsed) = AppState.setAppState(servers, line.username, line.password)
                                    // Success depends on AppState.currentHost being set, not on
                                    // okHost. When it stays null, the loop keeps polling.
                                    if (AppState.currentHost != null) {
                                        val st = check.status
                                        val pp = context.applicationContext
                                            .getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
                                            .edit()
                                        // A blank status, or a missing or non-positive license
                                        // value, removes the saved key so values from an earlier
                                        // activation do not linger; for example, license_until 0
                                        // deletes act_licenca_ate.
                                        if (st.isBlank()) pp.remove("act_status") else pp.putString("act_status", st)
                                        val until = check.license_until
                                        if (until != null && until > 0) pp.putLong("act_licenca_ate", until) else pp.remove("act_licenca_ate")
                                        pp.apply()
                                        try {
                                            // A failed host report does not stop activation.
                                            ApiClient.reportHost(AppState.currentHost!!, hostUsed, okHost, res.token)
                                        } catch (e: Throwable) {
                                            // Falha ao reportar o host é ignorada.
                                        }
                                        // Setting this before onFinished makes the while condition
                                        // false and skips the delay below, so the block returns
                                        // without another request.
                                        isLoading.value = true
                                        onFinished()
                                    } else {
                                        statusMessage.value = "Sem servidores configurados. Verifique a playlist."
                                    }
                                } else {
                                    statusMessage.value = "Não foi possível ativar (${check.status})."
                                }

                            }
                        }
                        "sem_playlist" -> {
                            // Mostra mensagem orientativa e segue monitorando.
                            statusMessage.value = "Aparelho reconhecido! Cadastre a playlist no bot para liberar."
                        }
                        "licenca_vencida" -> {
                            statusMessage.value = "Licença vencida. Fale com seu revendedor."
                        }
                        "bloqueado" -> {
                            statusMessage.value = "Dispositivo bloqueado."
                        }
                        "chave_invalida" -> {
                            statusMessage.value = "Sincronizando aparelho..."
                            ApiClient.pairStart(
                                url = panelUrl,
                                deviceKey = deviceKey,
                                model = Build.MODEL ?: "",
                                osVersion = "Android ${Build.VERSION.RELEASE}",
                                appVersion = appVersion
                            )
                        }
                        "nao_registrado" -> {
                            // Re-registers the device but keeps the previous message, then waits
                            // for the next poll.
                            ApiClient.pairStart(
                                url = panelUrl,
                                deviceKey = deviceKey,
                                model = Build.MODEL ?: "",
                                osVersion = "Android ${Build.VERSION.RELEASE}",
                                appVersion = appVersion
                            )

                        }
                        "erro" -> {
                            statusMessage.value = "Sem conexão com o servidor. Tentando..."
                        }
                        else -> {
                            statusMessage.value = "Aguardando ativação..."
                        }
                    }

                    if (!isLoading.value) {
                        delay(3000)
                    }
            }
}
