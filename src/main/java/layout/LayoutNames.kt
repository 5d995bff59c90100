package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.dp

// Ponte: pecas de layout do foundation sob os nomes que o codigo rebaixado usa.

/** maxWidth em dp, como numero. */
fun BoxWithConstraintsScope.maxWidth(): Float = maxWidth.value

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
}

/** Arrangement.spacedBy(space.dp). */
fun CategoryPanelMeasurePolicy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
