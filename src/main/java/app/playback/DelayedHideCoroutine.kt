package app.playback

import androidx.compose.runtime.MutableState as Y_2
import kotlinx.coroutines.delay

// When enabled, waits 10 seconds and then clears the state
suspend fun delayedHide(delayEnabled: Boolean, visibleState: Y_2<Boolean>) {
    if (delayEnabled) {
        // If the caller is cancelled during the delay, the state is left unchanged.
        delay(10_000L)
        visibleState.value = false
    }
}
