package com.sybeto.app.data.model

// Agenda esportiva servida pelo backend do app (lida pela tela de esportes).

data class SportGame(
    val competicao: String? = null,
    val imgCompeticaoUrl: String? = null,
    val horario: String? = null,
    val status: String? = null,
    val time1: String? = null,
    val imgTime1Url: String? = null,
    val placarTime1: String? = null,
    val time2: String? = null,
    val imgTime2Url: String? = null,
    val placarTime2: String? = null,
    val canais: List<SportChannel>? = null,
)

data class SportChannel(val nome: String? = null, val logoUrl: String? = null)

data class UfcEvent(
    val evento: String? = null,
    val dataEvento: String? = null,
    val localEvento: String? = null,
    val canalTransmissao: String? = null,
    val logoCanal: String? = null,
    val cardPrincipal: List<UfcFight>? = null,
)

data class UfcFight(val lutadores: List<UfcFighter>? = null)

data class UfcFighter(val nome: String? = null, val urlImagem: String? = null)
