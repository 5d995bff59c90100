package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// Ponte: alinhamento e materializacao de Modifier sob os nomes que o codigo rebaixado usa.
object AlignmentValues {
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top
}

object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
