/*
 * Jumps the given grid back to its first item, without animation.
 */
package app.vod

import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun scrollToTop(state: LazyGridState) {
    state.scrollToItem(0)
}
