package app.playback

import S.E_2
import a2.b0
import android.os.Handler
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref

// Cancels a pending retry and detaches the error listener
class PlayerDisposable(
    val retryRunnable: Ref.ObjectRef<Runnable>,  // may hold null
    val player: ExoPlayer,
    val listener: PlayerErrorListener,
    val handler: Handler
) : E_2 {

    override fun a() {
        // Removes only the most recent pending retry. Detaching the listener afterwards stops new
        // errors from scheduling more retries.
        retryRunnable.element?.let { handler.removeCallbacks(it) }
        (player as ExoPlayer).b0(listener)
    }
}
