package com.sybeto.app.core

import android.content.Context
import app.license.syncLicense
import androidx.compose.runtime.mutableStateOf
import app.activation2.deviceActivationTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Licenca deste aparelho: a data guardada em "act_licenca_ate" (segundos) e a situacao em
 * "act_status", renovadas pelo servidor em [refresh].
 */
object Subscription {
    /** Vencimento da licenca; nulo enquanto o aparelho nao tiver licenca. */
    var expiresAt: Long? = null
        private set

    /** Le a licenca guardada para [expiresAt], [DeviceStatus.reason] e AppSettings.expDate. */
    fun load(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
        expiresAt = prefs.getLong("act_licenca_ate", 0L).takeIf { it > 0L }
        AppSettings.expDate.value = expiresAt ?: 0L
        DeviceStatus.load(context)
    }

    /** Pergunta ao servidor pela licenca (device/check) e relê o que ficou guardado. */
    suspend fun refresh(context: Context) {
        coroutineScope {
            syncLicense(context, mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null))
        }
        load(context)
    }

    private var activation: Job? = null

    /**
     * Comeca (uma vez) o pareamento deste aparelho em segundo plano: o mesmo ciclo da tela de
     * pareamento, com o MAC e a chave do aparelho; aprovado, a licenca e relida.
     */
    fun startActivation(context: Context) {
        load(context)
        if (activation?.isActive == true) return
        val app = context.applicationContext
        val task = deviceActivationTask(DeviceInfo.macAddress(app), DeviceInfo.deviceKey(app), app, { load(app) }, mutableStateOf(""), mutableStateOf(false))
        activation = CoroutineScope(Dispatchers.Main).launch(block = task)
    }
}
