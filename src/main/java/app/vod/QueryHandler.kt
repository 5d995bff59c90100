package app.vod

/** Recebe o texto digitado numa busca. */
interface QueryHandler {
    fun onQuery(query: String)
}

/** O estado da tela de series, pelo nome que o fechamento dos detalhes usa. */
typealias VodPlayerState = SeriesViewModel2
