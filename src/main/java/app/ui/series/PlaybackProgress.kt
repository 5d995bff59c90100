package app.ui.series

import androidx.media3.exoplayer.ExoPlayer
import com.sybeto.app.core.Entry
import com.sybeto.app.core.HistoryStore
import com.sybeto.app.data.model.Episode
import com.sybeto.app.data.model.VodStream

/** Grava no historico a posicao do filme em reproducao (tipo "movie", chave = id do filme). */
object PlaybackProgress {
    fun save(stream: VodStream, player: ExoPlayer) {
        val id = stream.streamId ?: return
        HistoryStore.addEntry(
            Entry("movie", id.toString(), id, stream.name ?: "", stream.streamIcon, stream.containerExtension ?: "mp4",
                player.currentPosition, player.duration.coerceAtLeast(0L), System.currentTimeMillis()),
        )
    }
}

/** Grava no historico o episodio em reproducao (tipo "series", chave = id da serie, playId = id do episodio). */
fun saveSeriesProgress(seriesKey: String, name: String, cover: String?, episode: Episode, player: ExoPlayer) {
    HistoryStore.addEntry(
        Entry("series", seriesKey, episode.id?.toIntOrNull() ?: -1, name, cover, episode.containerExtension ?: "mp4",
            player.currentPosition, player.duration.coerceAtLeast(0L), System.currentTimeMillis(),
            seriesKey.toIntOrNull(), episode.episodeNum),
    )
}
