package app.ui.series

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.ui.glow.ColorPanel
import app.ui.glow.ColorTextMuted
import app.vod.VodCalls
import app.vod.VodViewModel

/** Pecas das telas de filmes e series chamadas por este nome (na forma rebaixada quando o chamador nao e @Composable). */
object ComposeHelpers {
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** O painel de categorias dos filmes nao prende o foco na categoria atual. */
    @JvmStatic fun panelStyle(): FocusRequester? = null

    /** A grade de capas dos filmes (VodGrid); [browsing] deixa os cartoes focaveis. */
    @JvmStatic fun vodGrid(viewModel: VodViewModel, cardWidth: Float, modifier: Modifier, browsing: Boolean, composer: Composer, changed: Int) =
        VodCalls.vodGrid(viewModel, cardWidth, modifier, browsing, composer, changed)

    @JvmStatic fun showIcon(changed: Int, composer: Composer) = VodCalls.showIcon(composer, changed)

    // As secoes dos ajustes e a busca, na forma rebaixada.
    @JvmStatic fun adultContentSection(changed: Int, composer: Composer) = AccountScreens.adultContentSection(changed, composer)
    @JvmStatic fun SoundSettings(changed: Int, composer: Composer) = AccountScreens.SoundSettings(changed, composer)
    @JvmStatic fun SearchScreen(onBack: () -> Unit, onLive: () -> Unit, onMovies: () -> Unit, onSeries: () -> Unit, composer: Composer, changed: Int) =
        app.ui.navigation.ScreenCalls.search(onBack, onLive, onMovies, onSeries, composer, changed)
}

/** O que ocupa o lugar de uma capa que nao carregou: um icone de filme sobre o fundo do painel. */
@Composable
fun showIcon() {
    Box(Modifier.fillMaxSize().background(ColorPanel), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.Movie, null, Modifier.size(32.dp), tint = ColorTextMuted)
    }
}
