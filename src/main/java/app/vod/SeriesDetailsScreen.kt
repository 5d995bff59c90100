package app.vod

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.browse.EmptyMessage
import app.ui.browse.ErrorMessage
import app.ui.browse.LoadingIndicator
import app.ui.browse.SectionTitle
import app.ui.glow.ColorPanel
import app.ui.glow.ColorPrimaryFocused
import app.ui.glow.ColorTextActive
import app.ui.glow.ColorTextMuted
import app.ui.glow.Shape_MD
import app.ui.glow.glowBackground
import app.ui.glow.glowBorder
import app.ui.navigation.NavGraphContent
import coil.compose.AsyncImage
import screens.PlayerScreen

/**
 * Detalhes da serie (m5.l_2.t): capa, temporadas (em ordem numerica, a primeira escolhida) e os
 * episodios da temporada escolhida; o episodio clicado toca no player, que retoma do historico e
 * grava o progresso (SeriesPlaybackJob). [onPlay] recebe true enquanto o player ocupa a tela.
 */
@Composable
fun SeriesDetailsScreen(seriesId: String, name: String?, onClose: () -> Unit, onPlay: (Boolean) -> Unit, cover: String?, modifier: Modifier?) {
    val viewModel: SeriesViewModel = viewModel(key = "series:$seriesId")
    LaunchedEffect(seriesId) { LoadSeriesJob(viewModel, seriesId).invoke(this) }
    val player = Q4.a_2.U(currentComposer)
    val playing = remember { mutableStateOf(false) }
    BackHandler(onBack = onClose)
    Row((modifier ?: Modifier).fillMaxSize().glowBackground().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Column(Modifier.width(240.dp).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            AsyncImage(viewModel.seriesInfo.value?.cover ?: cover, name, Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(Shape_MD), contentScale = ContentScale.Crop)
            Text(name ?: "Sem nome", color = ColorTextActive, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            SectionTitle("TEMPORADAS")
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                items(viewModel.seasons.value.size) { index ->
                    val season = viewModel.seasons.value[index]
                    DetailRow("Temporada $season", season == viewModel.selectedSeasonKey.value) { viewModel.selectedSeasonKey.value = season }
                }
            }
        }
        Column(Modifier.weight(1f).fillMaxHeight()) {
            SectionTitle("EPISÓDIOS")
            val error = viewModel.errorMessage.value
            val episodes = viewModel.episodes[viewModel.selectedSeasonKey.value].orEmpty()
            when {
                viewModel.isLoading.value -> LoadingIndicator()
                error != null -> ErrorMessage(error) { viewModel.loadSeries(seriesId) }
                episodes.isEmpty() -> EmptyMessage("Nenhum episódio encontrado.")
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    items(episodes.size) { index ->
                        val episode = episodes[index]
                        val onEpisode = remember(viewModel) { NavGraphContent(viewModel, 6, playing) }
                        DetailRow("${episode.episodeNum ?: index + 1}. ${episode.title ?: ""}", episode == viewModel.currentEpisode.value) { onEpisode(episode) }
                    }
                }
            }
        }
    }
    val episode = viewModel.currentEpisode.value
    if (playing.value && episode != null) {
        BackHandler { player.pause(); playing.value = false }
        LaunchedEffect(episode) { SeriesPlaybackJob(viewModel, player, seriesId, cover ?: "", name ?: "").invoke(this) }
        PlayerScreen(player, true, name, episode.title ?: "", true, Modifier.fillMaxSize(), false, false, false)
    }
    LaunchedEffect(playing.value) { onPlay(playing.value) }
}

/** Linha de temporada ou episodio: marcada quando escolhida, brilha com o foco. */
@Composable
private fun DetailRow(label: String, selected: Boolean, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Box(
        Modifier.fillMaxWidth().padding(vertical = 2.dp).onFocusChanged { focused = it.isFocused }.glowBorder(Shape_MD, focused || selected)
            .clip(Shape_MD).background(if (selected) ColorPrimaryFocused else ColorPanel).clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp),
    ) {
        Text(label, color = if (selected || focused) ColorTextActive else ColorTextMuted, fontSize = 14.sp, maxLines = 1)
    }
}
