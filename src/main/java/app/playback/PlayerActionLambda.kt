/*
 * Runs one of four player actions by kind: a ReleaseEffect for the player, attaching it to a
 * PlayerView or KeyAwarePlayerView, or installing an error listener whose cleanup is returned as a
 * PlayerDisposable.
 */
package app.playback

import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.effects.ReleaseEffect
import kotlin.jvm.internal.Ref

class PlayerActionLambda(
    val player: ExoPlayer,
    val kind: Int       // 0 = dispose effect, 1/2 = attach player to view, else = install retry listener
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ReleaseEffect(player, 7)
        1 -> {
            val playerView = p1 as PlayerView
            playerView.setPlayer(player)
            Unit
        }
        2 -> {
            val playerView = p1 as KeyAwarePlayerView
            playerView.setPlayer(player)
            Unit
        }
        else -> {
            // The listener and the disposable share these holders and this main-thread handler, so
            // dispose can cancel the last retry the listener posted.
            val handler = Handler(Looper.getMainLooper())
            val attempts = Ref.IntRef()
            val retryRunnable = Ref.ObjectRef<Runnable>()
            val listener = PlayerErrorListener(attempts, retryRunnable, handler, player)
            (player as ExoPlayer).addListener(listener)
            PlayerDisposable(retryRunnable, player, listener, handler)
        }
    }
}
