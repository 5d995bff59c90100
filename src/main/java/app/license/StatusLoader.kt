package app.license

import androidx.compose.runtime.MutableState
import com.sybeto.app.core.NetTestResult
import com.sybeto.app.core.NetworkInfoCollector
import state.NetTestCache

/** Runs the network test, publishes a successful result and then clears the
 *  loading flag. */
suspend fun loadStatus(
    statusState: MutableState<NetTestResult?>,
    loadingState: MutableState<Boolean>,
) {
    // On failure the previous result and cache stay, and loading is cleared either way.
    runCatching {
        NetworkInfoCollector(8, true).run()
    }.onSuccess {
        statusState.value = it
        NetTestCache.last = it
    }
    loadingState.value = false
}
