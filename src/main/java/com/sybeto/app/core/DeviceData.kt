package com.sybeto.app.core

/** Dados fixos do aparelho lidos para o diagnostico. */
data class DeviceData(
    val tipo: String,
    val aparelho: String,
    val android: String,
    val ipLocal: String,
    val dns: String,
)
