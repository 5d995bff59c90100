package app.ui.series

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.browse.LoadingIndicator
import app.ui.glow.ColorTextActive
import app.ui.glow.ColorTextMuted
import app.ui.glow.ColorTextSecondary
import app.ui.glow.GlowButton
import app.ui.glow.Shape_MD
import app.ui.glow.glowBackground
import coil.compose.AsyncImage
import com.sybeto.app.data.model.VodInfo
import com.sybeto.app.data.model.VodStream

/**
 * Pagina de detalhes do filme: capa, titulo, genero/ano e sinopse de get_vod_info (carregando em
 * [loading]); "Assistir" ou "Continuar" (de [resumeMs]) e, havendo posicao salva, "Do inicio".
 */
@Composable
fun VodDetailPage(
    stream: VodStream, info: VodInfo?, loading: Boolean, resumeMs: Long,
    onPlay: () -> Unit, onFromStart: () -> Unit, onClose: () -> Unit,
) {
    BackHandler(onBack = onClose)
    val playFocus = remember { FocusRequester() }
    Row(Modifier.fillMaxSize().glowBackground().padding(24.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        AsyncImage(stream.streamIcon, stream.name, Modifier.width(200.dp).aspectRatio(2f / 3f).clip(Shape_MD), contentScale = ContentScale.Crop)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(info?.name?.takeIf { it.isNotBlank() } ?: stream.name ?: "Sem nome", color = ColorTextActive, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            val meta = listOfNotNull(info?.genre, info?.releaseDate).filter { it.isNotBlank() }.joinToString("  •  ")
            if (meta.isNotEmpty()) Text(meta, color = ColorTextMuted, fontSize = 14.sp)
            if (loading) LoadingIndicator()
            info?.plot?.let { Text(it, color = ColorTextSecondary, fontSize = 15.sp) }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                val minutes = resumeMs / 60000
                GlowButton(if (resumeMs > 0) "Continuar (%d:%02d)".format(minutes / 60, minutes % 60) else "Assistir", onPlay, Modifier.focusRequester(playFocus))
                if (resumeMs > 0) GlowButton("Do início", onFromStart)
                GlowButton("Voltar", onClose)
            }
        }
    }
    LaunchedEffect(Unit) { runCatching { playFocus.requestFocus() } }
}
