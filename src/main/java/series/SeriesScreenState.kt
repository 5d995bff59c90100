package series

import app.vod.SeriesViewModel

// Ponte: o estado da tela de detalhes da serie pelo nome que o clique no episodio usa.
typealias SeriesScreenState = SeriesViewModel

