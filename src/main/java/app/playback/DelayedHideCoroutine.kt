package app.playback

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// When enabled, waits 10 seconds and then clears the state
suspend fun delayedHide(delayEnabled: Boolean, visibleState: MutableState<Boolean>) {
    if (delayEnabled) {
        // If the caller is cancelled during the delay, the state is left unchanged.
        delay(10_000L)
        visibleState.value = false
    }
}
