package app.playback

import a2.D_2
import a2.f0
import androidx.lifecycle.a
import androidx.lifecycle.n_2
import androidx.lifecycle.r_2
import androidx.lifecycle.t_2
import app.session.ForegroundTracker
import e3.c
import e3.g
import e3.h_2
import e3.i
import e3.r
import e3.z_2

class PlayerLifecycleObserver(
    val target: Any?,     // ExoPlayer, e3.z_2 or ForegroundTracker
    val kind: Int         // 0 = ExoPlayer (on ON_STOP), 1 = e3.z_2 (state update), else = ForegroundTracker (started)
) : r_2 {

    override fun g(source: t_2, event: n_2) {
        when (kind) {
            0 -> {
                // Only ON_STOP triggers the call. Every other event is ignored.
                if (event == n_2.ON_STOP) {
                    (target as D_2).f0(false)
                }
            }
            1 -> {
                val holder = target as z_2
                // r is stored on every event, but entries are only pushed the new state while
                // holder.c is non-null.
                holder.r = event.a()
                if (holder.c != null) {
                    // push the new state to every entry and let it update
                    val entries = holder.g as Iterable<*>
                    for (e in entries) {
                        val entry = e as h_2
                        entry.handleLifecycleEvent(event)
                        entry.i()
                    }
                }
            }
            else -> {
                val tracker = target as ForegroundTracker
                // Events other than ON_START and ON_STOP leave started as it was.
                if (event == n_2.ON_START) {
                    tracker.started = true
                } else if (event == n_2.ON_STOP) {
                    tracker.started = false
                }
            }
        }
    }
}
