package app.ui.glow

import androidx.compose.ui.graphics.Color

/** Cor de fundo dos paineis, pelo nome que a capa de filme le. */
object GlowPanelKt {
    /**
     * Same value as ColorPanel; changing ColorPanel changes this too.
     */
    val background: Color = ColorPanel
}
