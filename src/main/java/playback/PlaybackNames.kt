package playback

/** O observador do ciclo de vida do player pelo nome que o grafo usa. */
typealias PlayerLifecycleObserver = app.playback.PlayerLifecycleObserver
