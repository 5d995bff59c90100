/*
 * Switches the device's active playlist on the server and reports the result through caller-owned
 * Compose states. The token is read from private preferences. Only the network call runs on the IO
 * dispatcher.
 */
package app.activation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sybeto.app.core.PlaylistItem
import com.sybeto.app.core.selectPlaylist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun changePlaylist(
    context: Context,
    item: PlaylistItem,
    saving: MutableState<Boolean>,
    activeId: MutableState<Int?>,
    feedback: MutableState<String?>,
) {
    val token = context.applicationContext
        .getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
        .getString("device_token", null)
    // If no token is stored, selectPlaylist is never called and ok is false.
    val ok = token != null && withContext(Dispatchers.IO) {
        selectPlaylist(item.id, token)
    }
    // saving is cleared on both success and failure.
    saving.value = false
    if (ok) {
        activeId.value = item.id
        feedback.value = "Playlist alterada. Feche e abra o app para carregar."
    } else {
        feedback.value = "Não foi possível trocar agora. Tente de novo."
    }
}
