package com.sybeto.app.core

/** Estado do vínculo. */
data class PairStatus(
    val status: String,
    val token: String?,
    val licencaAte: Long?,
)
