package com.sybeto.app.core

import android.content.Context
import app.license.syncLicense
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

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

    /** Sem licenca, a ativacao comeca pela tela de pareamento. */
    fun startActivation(context: Context) {
        load(context)
    }
}
