package app.vod

/** Recebe o texto digitado numa busca. */
interface QueryHandler {
    fun onQuery(query: String)
}

