package A

import androidx.compose.foundation.lazy.LazyListState

typealias F_2 = LazyListState

/** LazyListState.scrollToItem(index), called on the class name with the state first. */
suspend fun LazyListState.Companion.i(state: LazyListState, index: Int) = state.scrollToItem(index)
