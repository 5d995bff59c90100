/*
 * Builds a PlayerView from the Context argument with the player attached, the screen kept on, a
 * 3500 ms controller show timeout and controller use set by useController.
 */
package app.playback

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.activation.StateSetterCallback
class PlayerViewFactory(
    val player: ExoPlayer,
    val useController: Boolean,
    val enabled: Boolean,
    val isControllerVisible: MutableState<Any?>
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val ctx = p1 as Context
        return PlayerView(ctx).apply {
            setPlayer(player)
            setUseController(useController)
            setKeepScreenOn(true)
            setControllerShowTimeoutMs(3500)
            // Unlike ControllerViewFactory, the flag comes from enabled and the callback kind is
            // 17.
            Q4.a_2.P(StateSetterCallback(isControllerVisible, 17), this, enabled)
        }
    }
}
