/*
 * Jumps the grid to its first item, without animation, when run.
 */
package app.vod

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopJob(
    private val state: LazyGridState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToItem(0)
    }
}
