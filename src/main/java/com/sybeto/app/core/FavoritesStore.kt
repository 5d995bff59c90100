/*
 * Keeps favorites in a Compose state map, which is the in-memory truth, and mirrors its keys into
 * SharedPreferences. Values are only ever true, and a missing key means the item is not a
 * favorite.
 */
package com.sybeto.app.core

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateMapOf

/** Favorites keyed "type:id", persisted in SharedPreferences under "ids". */
object FavoritesStore {
    val favorites = mutableStateMapOf<String, Boolean>()
    /**
     * Until prefs is assigned, toggles change memory only.
     */
    var prefs: SharedPreferences? = null

    fun isFavorite(type: String, id: String): Boolean = favorites["$type:$id"] == true

    /**
     * The colon in the prefix stops "live" from matching "livex:" keys.
     */
    fun countFavorites(type: String): Int = favorites.keys.count { it.startsWith("$type:") }

    fun favoriteIdsFor(type: String): HashSet<String> =
        favorites.keys.asSequence().filter { it.startsWith("$type:") }.map { it.removePrefix("$type:") }.toHashSet()

    fun toggleFavorite(type: String, id: String) {
        val key = "$type:$id"
        if (favorites[key] == true) favorites.remove(key) else favorites[key] = true
        val editor = prefs?.edit() ?: return
        // Each toggle replaces the stored set with a fresh copy of every key.
        editor.putStringSet("ids", HashSet(favorites.keys)).apply()
    }

    fun favoriteIds(type: String): HashSet<String> = favoriteIdsFor(type)
}
