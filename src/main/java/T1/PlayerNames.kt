package T1

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

// media3-common classes under the names the code uses. C_2, L, P_2, Q_2 are read off their calls;
// the others (guess, alphabetical like them) only type the no-op listener members below.
typealias C_2 = androidx.media3.common.MediaItem
typealias F_2 = androidx.media3.common.MediaMetadata
typealias I_2 = androidx.media3.common.Metadata
typealias L = PlaybackException
typealias M = androidx.media3.common.PlaybackParameters
typealias N = Player.Commands
typealias O_2 = Player.Events
typealias Q_2 = Player.PositionInfo
typealias c0_2 = androidx.media3.common.TrackSelectionParameters
typealias e0_2 = androidx.media3.common.Tracks
typealias h0_2 = androidx.media3.common.VideoSize

/** PlaybackException.errorCode. */
val PlaybackException.c: Int get() = errorCode

/** Player.Listener: d = onPlayerError, v = onPlaybackStateChanged; the other names are no-ops. */
interface P_2 : Player.Listener {
    fun d(error: L) {}
    fun v(state: Int) {}
    override fun onPlayerError(error: PlaybackException) = d(error)
    override fun onPlaybackStateChanged(playbackState: Int) = v(playbackState)
    fun A(p1: c0_2) {}
    fun B(p1: V1.c_2) {}
    fun C(p1: e0_2) {}
    fun D(p1: M) {}
    fun E(p1: L) {}
    fun F(p1: C_2, p2: Int) {}
    fun G(p1: Boolean) {}
    fun a(p1: Int) {}
    fun b(p1: Int) {}
    fun c(p1: Int, p2: Q_2, p3: Q_2) {}
    fun h(p1: Int) {}
    fun j(p1: Boolean) {}
    fun k() {}
    fun l(p1: O_2) {}
    fun m(p1: Boolean) {}
    fun n(p1: F_2) {}
    fun p(p1: List<*>?) {}
    fun q(p1: Int, p2: Boolean) {}
    fun r(p1: Int, p2: Boolean) {}
    fun s(p1: Int) {}
    fun t(p1: h0_2) {}
    fun w(p1: Boolean) {}
    fun x(p1: Int, p2: Int) {}
    fun y(p1: N) {}
    fun z(p1: I_2) {}
}
