/*
 * Builds a KeyAwarePlayerView from the Context argument, wires in the player and both key
 * callbacks, keeps the screen on and sets a 3500 ms controller show timeout.
 */
package app.playback

import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.activation.StateSetterCallback

class ControllerViewFactory(
    val isControllerVisible: MutableState<() -> Unit>,
    val isHolding: MutableState<() -> Unit>,
    val player: ExoPlayer,
    val onToggle: MutableState<Any?>
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val ctx = p1 as Context
        return KeyAwarePlayerView(ctx, isControllerVisible, isHolding).apply {
            setPlayer(player)
            setUseController(true)
            setKeepScreenOn(true)
            setControllerShowTimeoutMs(3500)
            // Called inside apply, so this is the newly built view.
            Q4.a_2.P(StateSetterCallback(onToggle, 16), this, true)
        }
    }
}
