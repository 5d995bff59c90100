package G3

/** O reinicio da tela de series pelo nome que o codigo rebaixado usa. */
typealias h_2 = app.vod.SeriesScreenRestart
