package graphics

import androidx.compose.ui.layout.ContentScale

/** Escala das capas carregadas pelo coil. */
object ImageOptions {
    @JvmField val scale: ContentScale = ContentScale.Fit
}
