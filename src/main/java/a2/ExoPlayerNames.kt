package a2

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** The player's listener set (l), whose a adds a listener. */
class Listeners(private val player: ExoPlayer) {
    fun a(listener: Player.Listener) = player.addListener(listener)
}

val ExoPlayer.l: Listeners get() = Listeners(this)

/** removeListener. */
fun ExoPlayer.b0(listener: Player.Listener) = removeListener(listener)

/** setPlayWhenReady. */
fun ExoPlayer.f0(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)
