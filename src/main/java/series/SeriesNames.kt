package series

/** O estado da tela de series (o episodio escolhido) pelo nome que o grafo usa. */
typealias SeriesScreenState = app.vod.SeriesViewModel
