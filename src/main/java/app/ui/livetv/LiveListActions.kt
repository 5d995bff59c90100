package app.ui.livetv

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.sybeto.app.data.model.LiveStream
import kotlinx.coroutines.CoroutineScope

// Pecas da lista de canais ao vivo: o clique num canal e a rolagem ate o canal atual.

/**
 * Clique num canal da tela ao vivo. Com o player a vista, o canal que ja toca abre a tela cheia;
 * qualquer outro passa a tocar, e sem o player a vista a lista se fecha para mostra-lo.
 */
class ChannelSelectAction(
    private val showPlayer: Boolean,
    private val viewModel: LiveViewModel,
    private val listVisible: MutableState<Any?>,
    private val fullscreen: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(stream: Any?) {
        // Any argument that is not a LiveStream throws ClassCastException here.
        stream as LiveStream
        // Matched by streamId, so another copy of the playing stream also opens fullscreen.
        if (showPlayer && viewModel.selectedChannel.value?.streamId == stream.streamId) {
            fullscreen.value = true
            return
        }
        viewModel.selectChannel(stream)
        // With the player hidden, closing the list is what brings playback into view.
        if (!showPlayer) listVisible.value = false
    }
}

/**
 * Rola a lista ate o canal atual, quando ele esta entre os visiveis. Com [onlyOutsideFullscreen],
 * so ao sair da tela cheia, para a linha do canal voltar a vista e receber o foco.
 */
class ScrollToCurrentJob(
    private val state: LazyListState,
    private val viewModel: LiveViewModel,
    private val streams: List<*>,
    private val onlyOutsideFullscreen: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // While fullscreen covers the list, nothing scrolls; a run after fullscreen ends does.
        if (onlyOutsideFullscreen && viewModel.isFullscreen.value) return
        val current = viewModel.selectedChannel.value ?: return
        // -1 when the current channel is not in this list, and then nothing scrolls.
        val index = streams.indexOfFirst { (it as LiveStream).streamId == current.streamId }
        if (index >= 0) state.scrollToItem(index)
    }
}
