package com.sybeto.app.core

/** Favoritos sob o nome usado pelas categorias da TV ao vivo: marca ou desmarca "tipo:id". */
object Tracker {
    @JvmField val events = FavoritesStore.favorites
    @JvmStatic fun track(type: String, id: String) = FavoritesStore.toggleFavorite(type, id)
}
