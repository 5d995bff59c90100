@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package P3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.vod.AutoRefreshJob
import app.vod.SeriesContent
import app.vod.SeriesViewModel2
import com.sybeto.app.data.model.SeriesItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// As pecas de series ainda pendentes, pelos nomes que o codigo rebaixado usa (a continuacao final nao e usada).

typealias K_2 = app.vod.SeriesGridRestart

/** LaunchedEffect da grade: volta ao topo ao trocar de categoria. */
fun L(state: LazyGridState, completion: Continuation<*>?): suspend (CoroutineScope) -> Unit = AutoRefreshJob(state)

/** Conteudo do BoxWithConstraints da tela de series. */
fun P_2(viewModel: SeriesViewModel2, selected: MutableState<Any?>): @Composable BoxWithConstraintsScope.() -> Unit =
    { SeriesContent(viewModel, selected as MutableState<SeriesItem?>) }
