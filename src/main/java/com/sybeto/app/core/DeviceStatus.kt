package com.sybeto.app.core

import android.content.Context
import androidx.compose.runtime.mutableStateOf

/** Situacao da ativacao deste aparelho, como o servidor a deu por ultimo ("act_status"). */
object DeviceStatus {
    val reason = mutableStateOf("")

    fun load(context: Context) {
        reason.value = context.applicationContext
            .getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
            .getString("act_status", null).orEmpty()
    }
}
