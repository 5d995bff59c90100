package T1

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup

// media3-common members under the names the code uses.

/** PlaybackException.errorCode. */
val PlaybackException.c: Int get() = errorCode

/** Player.Listener: d = onPlayerError, v = onPlaybackStateChanged; the other names are no-ops. */
interface P_2 : Player.Listener {
    fun d(error: PlaybackException) {}
    fun v(state: Int) {}
    override fun onPlayerError(error: PlaybackException) = d(error)
    override fun onPlaybackStateChanged(playbackState: Int) = v(playbackState)
    fun A(p1: TrackSelectionParameters) {}
    fun B(p1: CueGroup) {}
    fun C(p1: Tracks) {}
    fun D(p1: PlaybackParameters) {}
    fun E(p1: PlaybackException) {}
    fun F(p1: MediaItem, p2: Int) {}
    fun G(p1: Boolean) {}
    fun a(p1: Int) {}
    fun b(p1: Int) {}
    fun c(p1: Int, p2: Player.PositionInfo, p3: Player.PositionInfo) {}
    fun h(p1: Int) {}
    fun j(p1: Boolean) {}
    fun k() {}
    fun l(p1: Player.Events) {}
    fun m(p1: Boolean) {}
    fun n(p1: MediaMetadata) {}
    fun p(p1: List<*>?) {}
    fun q(p1: Int, p2: Boolean) {}
    fun r(p1: Int, p2: Boolean) {}
    fun s(p1: Int) {}
    fun t(p1: VideoSize) {}
    fun w(p1: Boolean) {}
    fun x(p1: Int, p2: Int) {}
    fun y(p1: Player.Commands) {}
    fun z(p1: Metadata) {}
}
