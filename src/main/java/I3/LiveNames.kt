@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package I3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.ui.livetv.LiveViewModel
import app.ui.livetv.RestoreLiveSelection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// As classes da TV ao vivo (app.ui.livetv) pelos nomes que o codigo rebaixado usa.

/** LaunchedEffect: aplica a selecao pendente (busca/esportes) quando os canais chegam (a continuacao nao e usada). */
fun y_2(viewModel: LiveViewModel, restoring: MutableState<Any?>, ready: MutableState<Any?>, completion: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { RestoreLiveSelection(viewModel, restoring as MutableState<Boolean>, ready as MutableState<Boolean>).restore() }

/** LaunchedEffects da lista de canais: rolar ate o canal atual (p_2: so fora da tela cheia). */
fun o_2(state: LazyListState, completion: Continuation<*>?, viewModel: LiveViewModel, streams: List<*>): suspend (CoroutineScope) -> Unit =
    app.ui.livetv.ScrollToCurrentJob(state, viewModel, streams, false)

fun p_2(state: LazyListState, completion: Continuation<*>?, viewModel: LiveViewModel, streams: List<*>): suspend (CoroutineScope) -> Unit =
    app.ui.livetv.ScrollToCurrentJob(state, viewModel, streams, true)

/**
 * Os encaixes do SubcomposeAsyncImage: a = carregando do cartao, b = carregando do logo, c = erro do logo. Class.cast, porque o
 * cast de Kotlin confere a aridade e o lambda composable responde como Function2.
 */
object b_2 {
    @JvmField val a: Function4<*, *, *, *, *> = Function4::class.java.cast(app.ui.livetv.blankImageSlot)
    @JvmField val b: Function4<*, *, *, *, *> = Function4::class.java.cast(app.ui.livetv.blankLogoSlot)
    @JvmField val c: Function4<*, *, *, *, *> = Function4::class.java.cast(app.ui.livetv.indicatorImageSlot)
}
