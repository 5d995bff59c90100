/*
 * Publishes the wall-clock time to a Compose state every 30 seconds until cancelled.
 */
package app.session

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class TimestampTicker(private val nowState: MutableState<Long>) {

    suspend fun run() {
        while (true) {
            nowState.value = System.currentTimeMillis()
            delay(30_000)
        }
    }
}
