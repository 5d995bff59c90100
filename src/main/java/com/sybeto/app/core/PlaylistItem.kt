package com.sybeto.app.core

/** Item da LISTA DE PLAYLISTS do painel (GET /api/device/playlists). */
data class PlaylistItem(
    val id: Int,
    val nome: String?,
    val host: String?,
    val usuario: String?,
    val revenda: String?,
)
