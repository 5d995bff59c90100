package app.ui.livetv

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class RetryAfterDelay(private val attempts: Int, private val repository: LazyListState) {
    suspend fun run(scope: CoroutineScope) {
        // Zero or negative attempts skip the call entirely; any exception from it is swallowed.
        if (attempts > 0) {
            // Les erreurs sont ignorées.
            runCatching { repository.scrollToItem(attempts) }
        }
    }
}
