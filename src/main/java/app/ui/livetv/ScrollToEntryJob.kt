package app.ui.livetv

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToEntryJob(private val index: Int, private val state: LazyListState) {
    /**
     * runCatching also catches CancellationException, so a cancelled scroll returns normally.
     */
    suspend fun run(scope: CoroutineScope) {
        // A zero or negative index skips the call entirely; any exception from it is swallowed.
        if (index > 0) {
            // Les erreurs sont ignorées.
            runCatching { state.scrollToItem(index) }
        }
    }
}
