package app.playback

/** O destino pendente, pelo nome que a navegacao para o ao vivo usa. */
typealias PlaybackTarget = app.navigation.PendingNavigation
