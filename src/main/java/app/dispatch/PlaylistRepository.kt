package app.dispatch

import android.content.Context
import androidx.compose.runtime.MutableState
import app.activation.changePlaylist
import app.activation.loadPlaylists
import com.sybeto.app.core.PlaylistItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Carrega e troca as playlists do aparelho no escopo de quem mostra a lista; [onChanged] roda
 * depois que o servidor aceita a troca.
 */
class PlaylistRepository(private val scope: CoroutineScope, private val onChanged: () -> Unit) {

    fun load(context: Context, loading: MutableState<Boolean>, playlists: MutableState<List<PlaylistItem>>, selectedId: MutableState<Int?>) {
        loading.value = true
        scope.launch { loadPlaylists(context, loading, playlists, selectedId) }
    }

    fun select(context: Context, item: PlaylistItem, busy: MutableState<Boolean>, selectedId: MutableState<Int?>, feedback: MutableState<String?>) {
        busy.value = true
        feedback.value = null
        scope.launch {
            changePlaylist(context, item, busy, selectedId, feedback)
            if (selectedId.value == item.id) onChanged()
        }
    }
}
