@file:Suppress("UNCHECKED_CAST")

package app.ui.livetv

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.browse.StreamUiHelpers
import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.data.model.LiveStream

/**
 * Linhas da LazyColumn de canais. A linha do canal atual leva o [focusRequester] e pede o foco uma
 * so vez enquanto a lista existir ([focusRestored]).
 */
class ChannelRowsContent(
    private val streams: List<*>,
    private val viewModel: LiveViewModel,
    private val onPlay: (Any?) -> Unit,
    private val focusRequester: FocusRequester,
    private val focusRestored: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(streams.size) { index ->
            val stream = streams[index] as LiveStream
            // A stream with no streamId gets no id, so it is never selected and gets no favourite
            // toggle.
            val id = stream.streamId?.toString()
            // Matched by streamId rather than identity, so a reloaded list still marks the current
            // channel.
            val selected = id != null && viewModel.selectedChannel.value?.streamId == stream.streamId
            // Keyed on onPlay and stream, so the row keeps one click action across recompositions.
            val onClick = remember(onPlay, stream) { StreamSelectAction(onPlay, stream, 1) as () -> Unit }
            // Index 1 makes ToggleFavoriteAction toggle a "live" favourite.
            val onToggleFavorite = id?.let { remember(it) { ToggleFavoriteAction(it, 1) as () -> Unit } }
            val isFavorite = id != null && FavoritesStore.isFavorite("live", id)
            if (selected) {
                // Runs each time the selected row enters composition; focusRestored limits the
                // list to one focus request.
                LaunchedEffect(Unit) {
                    if (focusRestored.value != true) {
                        // A failed request is ignored and the flag is still set, so focus is not
                        // asked for again.
                        runCatching { focusRequester.requestFocus() }
                        focusRestored.value = true
                    }
                }
            }
            StreamUiHelpers.LiveChannelRow(
                stream, selected, onClick, isFavorite, onToggleFavorite,
                if (selected) Modifier.focusRequester(focusRequester) else Modifier, currentComposer, 0,
            )
        }
    }
}
