package com.sybeto.app.core

/** Último release publicado (GET /api/app/latest). versao_code <= 0 → nenhum. */
data class AppRelease(
    val versaoCode: Int,
    val versaoNome: String,
    val apkUrl: String,
    val obrigatoria: Boolean,
    val notas: String,
)
