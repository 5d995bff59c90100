/*
 * A PlayerView that takes over the vertical D-pad and channel keys, running the action stored in
 * isControllerVisible for up and the one in isHolding for down; all other keys go to PlayerView's
 * normal handling.
 */
package app.playback

import androidx.compose.runtime.MutableState
import android.content.Context
import android.view.KeyEvent
import androidx.media3.ui.PlayerView
// ============================================================
// PlayerView custom que intercepta teclado
// ============================================================
class KeyAwarePlayerView(
    context: Context,
    val isControllerVisible: MutableState<() -> Unit>,
    val isHolding: MutableState<() -> Unit>
) : PlayerView(context) {
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val key = event.keyCode
        val isUp = key == KeyEvent.KEYCODE_DPAD_UP || key == KeyEvent.KEYCODE_CHANNEL_UP
        val isDown = key == KeyEvent.KEYCODE_DPAD_DOWN || key == KeyEvent.KEYCODE_CHANNEL_DOWN
        if (isUp || isDown) {
            // Only key release runs an action, so the repeated ACTION_DOWN events of a held key
            // fire nothing, yet both phases are consumed.
            if (event.action == KeyEvent.ACTION_UP) {
                if (isUp) isControllerVisible.value.invoke()
                else isHolding.value.invoke()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
