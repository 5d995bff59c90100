package com.sybeto.app.core

/** Evento de log do app: quando, nível, onde e o que aconteceu. */
data class Evento(
    val quando: Long,
    val nivel: Char,
    val onde: String,
    val oQue: String,
) {
    /** Nível, no nome lido pelo monitor de saúde. */
    val level: Char get() = nivel
}
