/*
 * Plays the selected movie on the given player and keeps saving its progress while the coroutine
 * lives. It builds the URL from the shared host and credentials and optionally seeks to a stored
 * position. When the coroutine ends, it saves once more, pauses and increments historyVersion.
 */
package app.vod

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.ui.series.PlaybackProgress
import androidx.compose.runtime.MutableState
import com.sybeto.app.core.AppState
import com.sybeto.app.core.HistoryStore
import com.sybeto.app.data.model.VodStream
import kotlinx.coroutines.delay

suspend fun playSelectedStream(
    viewModel: VodViewModel,
    player: ExoPlayer,
    selectedStream: MutableState<VodStream?>,
    resumeEnabled: MutableState<Boolean>
) {
    val stream = selectedStream.value ?: return
    val streamId = stream.streamId ?: return
    // The container extension defaults to mp4, so stream 42 with none gives
    // ".../movie/<user>/<password>/42.mp4".
    val url = "${AppState.currentHost}movie/${AppState.currentUser}/${AppState.currentPassword}/$streamId.${stream.containerExtension ?: "mp4"}"
    player.setMediaItem(MediaItem.fromUri(url))
    player.prepare()
    val resumePositionMs = if (resumeEnabled.value) HistoryStore.getMoviePositionMs(streamId.toString()) else 0L
    if (resumePositionMs > 0L) {
        player.seekTo(resumePositionMs)
    }
    player.playWhenReady = true
    // Progress is saved every 5 seconds until the coroutine ends.
    try {
        while (true) {
            delay(5000L)
            PlaybackProgress.save(stream, player)
        }
    } finally {
        PlaybackProgress.save(stream, player)
        player.playWhenReady = false
        viewModel.historyVersion.value++
    }
}
