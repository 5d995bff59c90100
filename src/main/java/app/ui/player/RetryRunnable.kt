package app.ui.player

import androidx.media3.exoplayer.ExoPlayer
import app.playback.PlayerErrorListener

/** The retry that PlayerErrorListener posts after a playback error: prepares the player again. */
class RetryRunnable(val listener: PlayerErrorListener, val player: ExoPlayer) : Runnable {
    /**
     * Only calls prepare; it neither seeks nor starts playback.
     */
    override fun run() = player.prepare()
}
