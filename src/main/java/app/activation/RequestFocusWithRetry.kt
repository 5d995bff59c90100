package app.activation

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Pede o foco em [focusRequester] até 10 vezes enquanto ainda não houve sucesso,
 * esperando um frame após cada tentativa falhada (o nó pode ainda não estar ligado).
 * Com [enabled] false não faz nada.
 */
internal suspend fun CoroutineScope.requestFocusWithRetry(
    enabled: Boolean,
    focusRequester: FocusRequester,
) {
    if (!enabled) return
    var done = false
    for (n in 0 until 10) {
        if (done) break
        // A failed request waits one frame so the node can attach; the first success stops the
        // loop, and after ten failures it gives up silently.
        runCatching { focusRequester.requestFocus() }.fold({ done = true }, { withFrameNanos { } })
    }
}
