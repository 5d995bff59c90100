package app.ui

import app.navigation.PendingNavigation

/** O destino pendente ([PendingNavigation]) pelos nomes que os filmes usam. */
var pendingType: String?
    get() = PendingNavigation.pendingType
    set(value) { PendingNavigation.pendingType = value }

var pendingId: String?
    get() = PendingNavigation.pendingId
    set(value) { PendingNavigation.pendingId = value }
