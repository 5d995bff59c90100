@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package P3

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.vod.AutoRefreshJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// As pecas de series ainda pendentes, pelos nomes que o codigo rebaixado usa (a continuacao final nao e usada).

/** LaunchedEffect da grade: volta ao topo ao trocar de categoria. */
fun L(state: LazyGridState, completion: Continuation<*>?): suspend (CoroutineScope) -> Unit = AutoRefreshJob(state)
