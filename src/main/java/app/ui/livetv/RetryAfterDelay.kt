package app.ui.livetv

import A.F_2
import A.i
import kotlinx.coroutines.CoroutineScope

class RetryAfterDelay(private val attempts: Int, private val repository: F_2) {
    suspend fun run(scope: CoroutineScope) {
        // Zero or negative attempts skip the call entirely; any exception from it is swallowed.
        if (attempts > 0) {
            // Les erreurs sont ignorées.
            runCatching { F_2.i(repository, attempts) }
        }
    }
}
