/*
 * Runs one of two actions on an AndroidComposeView, chosen by kind. Kind 0 checks the last motion
 * event, and for a hover move or enter it records the current uptime and posts the hover runnable.
 * Any other kind returns computeState for the host.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.player

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView

class TouchHoverCheck(
    private val host: AndroidComposeView,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // With no recorded event, or any other action, nothing happens and Unit is
                // returned.
                host.lastMotionEvent?.let { event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_HOVER_MOVE,
                        MotionEvent.ACTION_HOVER_ENTER -> {
                            host.lastHoverEventTime = SystemClock.uptimeMillis()
                            host.post(host.hoverEventRunnable)
                        }
                    }
                }
                Unit
            }
            else -> AndroidComposeView.computeState(host)
        }
    }
}
