package app.vod

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.browse.EmptyMessage
import app.ui.browse.ErrorMessage
import app.ui.browse.LoadingIndicator
import app.ui.glow.ColorAccent
import app.ui.glow.ColorPanel
import app.ui.glow.ColorTextActive
import app.ui.glow.Shape_MD
import app.ui.glow.glowBorder
import app.ui.navigation.VodDetailsLayout
import coil.compose.SubcomposeAsyncImage
import com.sybeto.app.core.ActiveProfile
import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.core.HistoryStore
import com.sybeto.app.core.normalizeForSearch
import com.sybeto.app.data.model.VodStream
import kotlinx.coroutines.CoroutineScope
import screens.PlayerScreen

/**
 * A tela de filmes (m5.d_2.j): o painel de categorias ao lado da grade de capas (VodDetailsLayout),
 * a pagina de detalhes do filme escolhido e o player. [onFullscreen] recebe true enquanto o player
 * ocupa a tela.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun VodScreen(onFullscreen: (Boolean) -> Unit, modifier: Modifier?) {
    val viewModel: VodViewModel = viewModel()
    // Recarrega ao trocar de perfil.
    LaunchedEffect(ActiveProfile.id(), block = ReloadCoroutine2(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Um filme escolhido na busca abre aqui quando as categorias chegam.
    LaunchedEffect(viewModel.categories.value) { selectPendingStream(viewModel) }
    val player = Q4.a_2.U(currentComposer)
    val resume = remember { mutableStateOf(false) }
    val playing = remember { mutableStateOf<VodStream?>(null) }
    Box((modifier ?: Modifier).fillMaxSize()) {
        BoxWithConstraints(Modifier.fillMaxSize()) { VodDetailsLayout(viewModel, 1)(this, currentComposer, 0) }
        val stream = viewModel.selectedStream.value
        if (stream != null) {
            val resumeMs = remember(stream, viewModel.historyVersion.value) { HistoryStore.getMoviePositionMs(stream.streamId.toString()) }
            VodStreamLauncher(
                stream, viewModel.vodInfo.value, viewModel.vodInfoLoading.value, resumeMs,
                remember(stream) { VodSelectAction(viewModel, stream, resume, playing, 1) },
                remember(stream) { VodSelectAction(viewModel, stream, resume, playing, 0) },
                remember(viewModel) { { viewModel.selectedStream.value = null; viewModel.vodInfo.value = null } }, 0,
            ).invoke(currentComposer, 0)
        }
        val movie = playing.value
        if (movie != null) {
            BackHandler { playing.value = null }
            // Toca o filme e grava a posicao a cada 5 s e ao sair (playSelectedStream).
            LaunchedEffect(movie) { playSelectedStream(viewModel, player, playing, resume) }
            PlayerScreen(player, true, movie.name, "", true, Modifier.fillMaxSize(), false, false, false)
        }
        LaunchedEffect(movie != null, block = SetFlagCoroutine(onFullscreen, movie != null, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** A grade de capas dos filmes da categoria e da busca atuais (ComposeHelpers.vodGrid). */
@Composable
fun VodGrid(viewModel: VodViewModel, cardWidth: Float, modifier: Modifier, browsing: Boolean) {
    val all = viewModel.visibleStreams.value
    // Os pares (filme, nome normalizado), montados uma vez para cada lista.
    val named = produceState<List<Pair<VodStream, String>>?>(null, all) {
        value = (StreamMappingCoroutine(all, null) as suspend CoroutineScope.() -> List<Pair<VodStream, String>>)(this)
    }.value
    Box(modifier) {
        val error = viewModel.errorMessage.value
        when {
            viewModel.isLoading.value || named == null -> LoadingIndicator()
            error != null -> ErrorMessage(error, remember(viewModel) { VodAction(viewModel, 3) })
            else -> {
                val category = viewModel.getSelectedCategory()
                val query = viewModel.searchQuery.value
                // historyVersion sobe ao fechar o player: o historico e relido.
                val streams = remember(named, category, query, viewModel.historyVersion.value) { filterVod(named, category, query) }
                val gridState = rememberLazyGridState()
                LaunchedEffect(category) { scrollToTop(gridState) }
                if (streams.isEmpty()) {
                    EmptyMessage("Nenhum filme encontrado.")
                } else {
                    LazyVerticalGrid(
                        GridCells.Adaptive(cardWidth.dp), Modifier.fillMaxSize().padding(8.dp), gridState,
                        verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        items(streams.size) { index -> StreamItemContent(streams, viewModel, browsing, 0)(this, index) }
                    }
                }
            }
        }
    }
}

/**
 * Os filmes de uma categoria, dos pares (filme, nome normalizado) de [all]: historico na ordem do
 * HistoryStore, os 30 adicionados mais recentes, favoritos, todos ou os da categoria do painel (pelo
 * id); depois a busca pelo nome normalizado.
 */
@Suppress("UNCHECKED_CAST")
internal fun filterVod(all: List<Pair<VodStream, String>>, category: String, query: String): List<VodStream> {
    val list = when (category) {
        "__HISTORY__" -> all.associateBy { it.first.streamId?.toString() }.let { byId -> HistoryStore.getKeysOfType("movie").mapNotNull { byId[it] } }
        "__RECENT__" -> all.sortedWith(compareBy(StreamComparator(1) as Comparator<VodStream>) { it.first }).take(30)
        "__FAV__" -> FavoritesStore.favoriteIds("vod").let { ids -> all.filter { it.first.streamId?.toString() in ids } }
        "__ALL__" -> all
        else -> all.filter { it.first.categoryId == category }
    }.let { if (category == "__HISTORY__" || category == "__RECENT__") it else it.sortedBy { it.second } }
    val normalizedQuery = query.trim().normalizeForSearch()
    return (if (normalizedQuery.isEmpty()) list else list.filter { it.second.contains(normalizedQuery) }).map { it.first }
}

/**
 * Cartao de capa da grade: imagem (icone quando falha), estrela dos favoritos e titulo. O clique
 * abre o item; o clique longo liga/desliga o favorito. Sem [focusable] o cartao nao reage.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun streamCard(
    title: String, imageUrl: String?, onClick: () -> Unit, modifier: Modifier?, isFavorite: Boolean,
    onToggleFavorite: (() -> Any?)?, focusable: Boolean,
) {
    var focused by remember { mutableStateOf(false) }
    Column(
        (modifier ?: Modifier).fillMaxWidth().onFocusChanged { focused = it.isFocused }.glowBorder(Shape_MD, focused)
            .clip(Shape_MD).background(ColorPanel).combinedClickable(enabled = focusable, onLongClick = onToggleFavorite?.let { { it() } }, onClick = onClick),
    ) {
        Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f)) {
            SubcomposeAsyncImage(imageUrl, title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop, error = { SubcomposeContent.Kind4(this, it) })
            if (isFavorite) Icon(Icons.Filled.Star, "Favorito", Modifier.align(Alignment.TopEnd).padding(4.dp).size(18.dp), tint = ColorAccent)
        }
        Text(title, Modifier.padding(6.dp), color = ColorTextActive, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
