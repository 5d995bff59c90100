package com.sybeto.app.core

/** Credencial (usuário/senha) da linha desta tela. */
data class Line(val usuario: String?, val senha: String?)
