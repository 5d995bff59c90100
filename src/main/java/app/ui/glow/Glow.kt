package app.ui.glow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Tema escuro com brilho azul usado por todas as telas.

val ColorBackground = Color(0xFF0A0A0A)
val ColorPanel = Color(0xFF141414)
val ColorPrimary = Color(0xFF3D8BFF)
val ColorAccent = Color(0xFFFF7A1A)
val ColorPrimaryFocused = Color(0xFF1E3A66)
val ColorTextActive = Color(0xFFFFFFFF)
val ColorBorder = Color(0xFF2A2A2A)
val ColorTextMuted = Color(0xFF9A9A9A)
val ColorTextSecondary = Color(0xFFC8C8C8)
val TextSecondary = ColorTextSecondary
val ErrorRed = Color(0xFFE53935)

/** As mesmas cores sob os nomes usados pelas telas. */
object ThemeColors {
    val Primary = ColorPrimary
    @get:JvmName("getSecondaryGlow")
    val Secondary = ColorAccent
    val TextPrimary = ColorTextActive
    val accent = ColorAccent
    val glow = ColorPrimary
    val searchGlow = ColorAccent
    val muted = ColorTextMuted
    val mutedText = ColorTextMuted
    val textMuted = ColorTextMuted
    val textDim = ColorTextMuted
    val secondary = ColorTextSecondary
    val secondaryText = ColorTextSecondary
    val textSecondary = ColorTextSecondary
}

val Shape_SM = RoundedCornerShape(8.dp)
val Shape_MD = RoundedCornerShape(12.dp)
val mediumShape = Shape_MD
val largeShape = RoundedCornerShape(20.dp)
val PanelShape = largeShape

/** Item de resultado de busca: tipo ("live", "vod", "series"), id, nome e logo. */
data class StreamItem(
    val kind: String,
    val id: String,
    val name: String,
    val logo: String?,
    val immersiveNav: Boolean,
)

/** Painel com fundo, borda e, com [glow], um brilho da cor primaria ao redor. */
fun Modifier.glowPanel(
    shape: Shape = PanelShape,
    glow: Boolean = false,
    color: Color = ColorPanel,
    glowRadius: Dp = 16.dp,
): Modifier = (if (glow) shadow(glowRadius, shape, ambientColor = ColorPrimary, spotColor = ColorPrimary) else this)
    .clip(shape)
    .background(color, shape)
    .border(1.dp, if (glow) ColorPrimary.copy(alpha = 0.6f) else ColorBorder, shape)

/** O mesmo painel, pelo nome do teclado de PIN. */
fun Modifier.glassPanel(shape: Shape = PanelShape): Modifier = glowPanel(shape)

fun Modifier.panelBackground(shape: Shape = PanelShape, glow: Boolean = false, color: Color = ColorPanel, glowRadius: Int = 16): Modifier =
    glowPanel(shape, glow, color, glowRadius.dp)

/** Sem argumentos: o fundo da tela. */
fun Modifier.glowBackground(shape: Shape = RectangleShape, glow: Boolean = false, color: Color = ColorBackground, glowRadius: Dp = 0.dp): Modifier =
    if (shape == RectangleShape && !glow) backgroundGlow(color) else glowPanel(shape, glow, color, glowRadius)

fun Modifier.backgroundGlow(color: Color = ColorBackground): Modifier = background(color)

fun Modifier.panelCard(shape: Shape = Shape_MD, active: Boolean = false, color: Color = ColorPanel): Modifier =
    glowPanel(shape, active, color, 10.dp)

fun Modifier.glowEffect(active: Boolean, shape: Shape = Shape_MD, glowRadius: Dp = 12.dp): Modifier =
    if (active) shadow(glowRadius, shape, ambientColor = ColorPrimary, spotColor = ColorPrimary) else this

/** Borda de 2dp na cor dada quando focado; senao a borda discreta. */
fun Modifier.glowBorder(shape: Shape, focused: Boolean, color: Color = ColorPrimary): Modifier =
    glowEffect(focused, shape).border(if (focused) 2.dp else 1.dp, if (focused) color else ColorBorder, shape)

@Composable
fun GlowButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, fontSize: TextUnit = 16.sp) {
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier.onFocusChanged { focused = it.isFocused }
            .glowBorder(Shape_MD, focused)
            .clip(Shape_MD)
            .background(if (focused) ColorPrimary else ColorPrimaryFocused)
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = ColorTextActive, fontSize = fontSize)
    }
}
