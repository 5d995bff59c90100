package app.ui.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activation.LambdaAction
import app.ui.glow.ColorBackground
import app.ui.glow.GlowButton
import app.ui.glow.StreamItem
import app.ui.glow.ThemeColors
import app.ui.navigation.NavRouteHandler
import app.ui.navigation.ScreenCalls
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.TextNormalizer

/**
 * query must already be normalized; only name is normalized here, and a null name counts as empty.
 */
private fun matches(name: String?, query: String) = TextNormalizer.normalizeForSearch(name.orEmpty()).contains(query)

/** Busca no catalogo carregado (canais, filmes e series); o item escolhido abre na sua secao. */
@Composable
fun SearchContent(onBack: () -> Unit, onLive: () -> Unit, onMovies: () -> Unit, onSeries: () -> Unit) {
    val text = remember { mutableStateOf("") }
    val onOpen = remember(onLive, onMovies, onSeries) { LambdaAction(onLive, onMovies, onSeries, 2) }
    BackHandler(onBack = onBack)
    // Trimmed first, so input of only spaces gives an empty query and no results.
    val query = TextNormalizer.normalizeForSearch(text.value.trim())
    // Keyed only on query, so catalog changes show up only after the query changes.
    val results = remember(query) {
        if (query.isEmpty()) emptyList()
        else (CatalogCache.liveStreams.filter { matches(it.name, query) }.map { NavRouteHandler(15)(it) } +
            CatalogCache.vodStreams.filter { matches(it.name, query) }.map { NavRouteHandler(16)(it) } +
            CatalogCache.seriesList.filter { matches(it.name, query) }.map { NavRouteHandler(17)(it) }).map { it as StreamItem }
    }
    Column(Modifier.fillMaxSize().background(ColorBackground).padding(24.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            GlowButton("VOLTAR", onBack)
            Spacer(Modifier.width(16.dp))
            OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("Buscar canais, filmes e séries") }, singleLine = true)
        }
        // An empty query shows neither results nor this message.
        if (query.isNotEmpty() && results.isEmpty()) {
            Text("Nenhum resultado encontrado.", Modifier.padding(top = 24.dp), color = ThemeColors.secondaryText)
        }
        LazyColumn(Modifier.padding(top = 16.dp)) {
            items(results) { item ->
                val section = when (item.kind) { "live" -> "AO VIVO"; "vod" -> "FILME"; else -> "SÉRIE" }
                // clickable comes before padding, so the padded area also takes the click.
                Row(Modifier.fillMaxWidth().clickable { onOpen(item) }.padding(vertical = 10.dp)) {
                    Text(section, Modifier.width(90.dp), color = ThemeColors.accent, fontSize = 13.sp)
                    Text(item.name, color = ThemeColors.TextPrimary, fontSize = 16.sp)
                }
            }
        }
    }
}

fun SearchScreen(onBack: () -> Unit, onLive: () -> Unit, onMovies: () -> Unit, onSeries: () -> Unit, composer: Composer, changed: Int) =
    ScreenCalls.search(onBack, onLive, onMovies, onSeries, composer, changed)
