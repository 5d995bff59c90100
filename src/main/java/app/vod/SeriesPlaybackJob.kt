/*
 * Starts the view model's current episode in the player and keeps its progress saved. It builds
 * the stream URL, seeks to a stored resume position, starts playback and then saves progress every
 * five seconds until the coroutine ends.
 */
package app.vod

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.ui.series.saveSeriesProgress
import com.sybeto.app.core.AppState
import com.sybeto.app.core.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SeriesPlaybackJob(
    private val viewModel: SeriesViewModel,
    private val player: ExoPlayer,
    private val seriesKey: String,
    private val fallbackCover: String,
    private val sourceId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val episode = viewModel.getCurrentEpisode() ?: return
        val e = viewModel.getCurrentEpisode()
        val episodeId = e?.id?.toIntOrNull()
        // A missing or non-numeric episode id gives no URL and skips all playback. Otherwise, host
        // "h/", user u, password p, id 42 and no extension give "h/series/u/p/42.mp4".
        val url = if (episodeId == null) {
            null
        } else {
            "${AppState.currentHost}series/${AppState.currentUser}/${AppState.currentPassword}/" +
                "$episodeId." +
                "${e?.containerExtension ?: "mp4"}"
        }
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            val resumePlayId = episode.id?.toIntOrNull()
            // Resumes only from the first series history entry with this key, and only when its
            // playId matches this episode's id; any other case gives 0, so playback starts from
            // the beginning.
            val resumePositionMs = resumePlayId?.let { playId ->
                synchronized(HistoryStore) {
                    HistoryStore.entries.firstOrNull { entry ->
                        entry.type == "series" && entry.key == seriesKey
                    }?.takeIf { entry ->
                        entry.playId == playId
                    }?.resumePositionMs ?: 0L
                }
            } ?: 0L
            if (resumePositionMs > 0L) player.seekTo(resumePositionMs)
            player.playWhenReady = true
            // Prefers the series info cover over fallbackCover and skips null or blank values; the
            // result is null when neither qualifies.
            val picked = arrayOf(
                viewModel.seriesInfo.value?.cover,
                fallbackCover,
            )
                .filterNotNull()
                .firstOrNull { value ->
                    !value.isBlank()
                }
            // saves the progress every 5 seconds and once more when the loop ends
            try {
                while (true) {
                    delay(5000L)
                    saveSeriesProgress(seriesKey, sourceId, picked, episode, player)
                }
            } finally {
                saveSeriesProgress(seriesKey, sourceId, picked, episode, player)
            }
        }
    }
}
