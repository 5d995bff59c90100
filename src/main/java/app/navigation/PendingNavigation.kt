package app.navigation

/**
 * O item que uma tela pediu para abrir na proxima (busca, esportes): o tipo ("live", "vod",
 * "series") e o id, consumidos pela tela de destino ao chegar. Um so lugar, lido e escrito pelos
 * varios nomes que as telas usam.
 */
object PendingNavigation {
    var pendingType: String? = null
    var pendingId: String? = null

    var section: String? get() = pendingType; set(value) { pendingType = value }
    var itemId: String? get() = pendingId; set(value) { pendingId = value }
    var kind: String? get() = pendingType; set(value) { pendingType = value }
    var streamId: String? get() = pendingId; set(value) { pendingId = value }
    var type: String? get() = pendingType; set(value) { pendingType = value }
    var target: String? get() = pendingId; set(value) { pendingId = value }
}
