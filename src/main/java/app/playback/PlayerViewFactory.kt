package app.playback

import S.Y_2
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.activation.StateSetterCallback
import d3.G_2

class PlayerViewFactory(
    val player: ExoPlayer,
    val useController: Boolean,
    val enabled: Boolean,
    val isControllerVisible: Y_2
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val ctx = p1 as Context
        return G_2(ctx).apply {
            setPlayer(player)
            setUseController(useController)
            setKeepScreenOn(true)
            // 3500 ms is the same timeout that ControllerViewFactory uses.
            setControllerShowTimeoutMs(3500)
            // This is registered after the player and flags are set, and enabled is passed through
            // unchanged.
            Q4.a_2.P(StateSetterCallback(isControllerVisible, 17), this, enabled)
        }
    }
}
