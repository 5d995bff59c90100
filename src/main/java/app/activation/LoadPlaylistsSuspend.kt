/*
 * Fetches the device's playlists and its active id on the IO dispatcher, then publishes both into
 * caller-owned states.
 */
package app.activation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sybeto.app.core.PlaylistItem
import com.sybeto.app.core.fetchPlaylists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPlaylists(
    context: Context,
    isLoading: MutableState<Boolean>,
    playlists: MutableState<List<PlaylistItem>>,
    activeId: MutableState<Int?>,
) {
    val token = context.applicationContext
        .getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
        .getString("device_token", null)
    // Without a token, playlists and activeId are left untouched and only the loading flag is
    // cleared.
    if (token == null) { isLoading.value = false; return }
    val (items, active) = withContext(Dispatchers.IO) { fetchPlaylists(token) }
    playlists.value = items
    activeId.value = active
    // isLoading is cleared last, after both results are set.
    isLoading.value = false
}
