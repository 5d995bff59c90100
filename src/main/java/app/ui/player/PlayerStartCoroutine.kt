/*
 * Collects the shared float flow into the holder through PlayerEventCollector kind 0, and returns
 * only by cancellation or failure.
 */
package app.ui.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class PlayerStartCoroutine(
    private val flow: SharedFlow<Float>,
    private val target: FloatStateHolder
) {
    suspend fun run(scope: CoroutineScope): Nothing {
        flow.collect(PlayerEventCollector(target, 0))
    }
}
