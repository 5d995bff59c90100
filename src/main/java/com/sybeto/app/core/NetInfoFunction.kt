package com.sybeto.app.core

/** Substituições usadas por AppLog.redact: 2 esconde o valor de "chave=valor", 3 o usuário e a senha de um caminho de stream. */
class NetInfoFunction(private val id: Int) : (MatchResult) -> CharSequence {
    override fun invoke(m: MatchResult): CharSequence = when (id) {
        2 -> "${m.groupValues[1]}=***"
        else -> "/${m.groupValues[1]}/***/***/"
    }
}
