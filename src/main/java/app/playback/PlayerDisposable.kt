package app.playback

import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref

// Cancels a pending retry and detaches the error listener
class PlayerDisposable(
    val retryRunnable: Ref.ObjectRef<Runnable>,  // may hold null
    val player: ExoPlayer,
    val listener: PlayerErrorListener,
    val handler: Handler
) : DisposableEffectResult {

    override fun dispose() {
        // Removes only the most recent pending retry. Detaching the listener afterwards stops new
        // errors from scheduling more retries.
        retryRunnable.element?.let { handler.removeCallbacks(it) }
        (player as ExoPlayer).removeListener(listener)
    }
}
