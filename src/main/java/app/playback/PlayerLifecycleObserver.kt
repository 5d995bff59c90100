/*
 * Reacts to lifecycle events in one of three ways picked by kind: pausing a player on stop,
 * pushing the state onto a NavHostController's back stack, or recording whether a
 * ForegroundTracker is started.
 */
package app.playback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import app.session.ForegroundTracker
import e3.c
import e3.r

class PlayerLifecycleObserver(
    val target: Any?,     // ExoPlayer, NavHostController or ForegroundTracker
    val kind: Int         // 0 = ExoPlayer (on ON_STOP), 1 = NavHostController (state update), else = ForegroundTracker (started)
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Only ON_STOP is handled, so playback is not resumed automatically when the owner
                // starts again.
                if (event == Lifecycle.Event.ON_STOP) {
                    (target as ExoPlayer).playWhenReady = false
                }
            }
            1 -> {
                val holder = target as NavHostController
                // The target state is stored even when holder.c is null, so it is recorded before
                // any entries are updated.
                holder.r = event.targetState
                if (holder.c != null) {
                    // push the new state to every entry and let it update
                    val entries = holder.currentBackStack.value
                    for (entry in entries) {
                        entry.handleLifecycleEvent(event)
                        entry.updateState()
                    }
                }
            }
            else -> {
                val tracker = target as ForegroundTracker
                // Events other than ON_START and ON_STOP leave started as it was.
                if (event == Lifecycle.Event.ON_START) {
                    tracker.started = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.started = false
                }
            }
        }
    }
}
