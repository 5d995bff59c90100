package com.sybeto.app.core

/** Credencial (usuário/senha) da linha desta tela. */
data class Line(val username: String?, val password: String?)
