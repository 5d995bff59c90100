package B

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState

// Ponte: o estado e o escopo de item da grade preguicosa sob os nomes que o app usa.
typealias C_2 = LazyGridState
typealias l_2 = LazyGridItemScope

/** LazyGridState.scrollToItem(index), chamado como C_2.i(state, index). */
suspend fun LazyGridState.Companion.i(state: LazyGridState, index: Int) = state.scrollToItem(index)
