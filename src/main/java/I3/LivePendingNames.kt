@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package I3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.ui.livetv.epgListingsContent
import app.ui.livetv.LivePlayerLayout
import app.ui.livetv.LiveViewModel
import app.ui.livetv.RetryAfterDelay
import com.sybeto.app.data.model.EpgEntry
import com.sybeto.app.data.model.LiveStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// As classes da TV ao vivo ainda pendentes, pelos nomes que o codigo rebaixado usa.

// Efeitos e conteudos escritos como classes com um metodo; aqui na forma de bloco que o chamador passa adiante.

/** LaunchedEffect: rola o guia ate o programa no ar. */
fun t_2(index: Int, state: LazyListState, completion: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { RetryAfterDelay(index, state).run(it) }

/** Conteudo da LazyColumn do guia: uma linha por entrada, marcando a do indice [current]. */
fun e_2(entries: List<EpgEntry>, current: Int): (Any?) -> Unit = epgListingsContent(entries, current) as (Any?) -> Unit

/** Conteudo do BoxWithConstraints da tela ao vivo. */
fun w_2(
    wide: Boolean, viewModel: LiveViewModel, onStreamClick: (Any?) -> Unit, autoStarted: MutableState<Any?>, player: ExoPlayer,
    listVisible: MutableState<Any?>,
): Any = app.ui.livetv.LivePlayerLayoutBlock(LivePlayerLayout(wide, viewModel, onStreamClick as (LiveStream) -> Unit,
    autoStarted as MutableState<Boolean>, player, listVisible as MutableState<Boolean>))

