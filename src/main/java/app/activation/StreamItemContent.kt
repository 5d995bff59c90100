@file:Suppress("UNCHECKED_CAST")

package app.activation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.browse.StreamUiHelpers
import app.ui.livetv.LiveViewModel
import app.ui.livetv.StreamSelectAction
import app.ui.livetv.ToggleFavoriteAction
import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.data.model.LiveStream

// Celulas de canal da grade e da lista: o canal tocado marcado, clique toca, estrela favorita.

@Composable
private fun ChannelCell(stream: LiveStream, selected: Boolean, onPlay: (Any?) -> Unit, row: Boolean) {
    val id = stream.streamId?.toString()
    val onClick = remember(onPlay, stream) { StreamSelectAction(onPlay, stream, 1) as () -> Unit }
    val onToggleFavorite = id?.let { remember(it) { ToggleFavoriteAction(it, 1) as () -> Unit } }
    val isFavorite = id != null && FavoritesStore.isFavorite("live", id)
    if (row) StreamUiHelpers.LiveChannelRow(stream, selected, onClick, isFavorite, onToggleFavorite, Modifier, currentComposer, 0)
    else StreamUiHelpers.LiveChannelCard(stream, selected, onClick, isFavorite, onToggleFavorite, currentComposer, 0)
}

/** Grade de canais: marca o canal atual do [viewModel]. */
fun StreamItemContent(items: List<Any>, viewModel: LiveViewModel, onPlay: Function1<Any?, Unit>, kind: Int): @Composable LazyGridItemScope.(Int) -> Unit =
    { index -> (items[index] as LiveStream).let { ChannelCell(it, viewModel.selectedChannel.value?.streamId == it.streamId, onPlay, kind != 0) } }

/** Lista de canais: marca o canal de id [selectedId]. */
fun StreamItemContent(items: List<Any>, selectedId: String, onPlay: Function1<Any?, Unit>, kind: Int): @Composable LazyItemScope.(Int) -> Unit =
    { index -> (items[index] as LiveStream).let { ChannelCell(it, it.streamId?.toString() == selectedId, onPlay, kind != 0) } }
