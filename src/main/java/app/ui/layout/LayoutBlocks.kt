package app.ui.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

/**
 * material3's semantics-bounds block (private in ProgressIndicator): measures the content 2 * padding
 * taller, keeps the original height and lifts the content by padding ("negative padding").
 */
internal class LayoutBlock : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult = with(scope) {
        // Rounded to whole pixels once, so the measure, the reported height and the offset below
        // all agree.
        val paddingPx = LayoutDefaults.padding.dp.roundToPx()
        // Only the height limits grow, by 2 * padding, so the content may measure taller than the
        // incoming maximum.
        val placeable = measurable.measure(constraints.offset(0, paddingPx * 2))
        // Example: padding 4px and content 40px tall reports 32px and places it at -4, so it
        // spills 4px above and below.
        layout(placeable.width, placeable.height - paddingPx * 2) { placeable.place(0, -paddingPx) }
    }

    companion object {
        /**
         * One shared instance that Java callers reuse.
         */
        @JvmField val instance = LayoutBlock()
    }
}

/** The merged semantics node's properties: none of its own. */
internal class ModifierBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}

    companion object {
        @JvmField val instance = ModifierBlock()
    }
}

/** Foundation's padding in dp for Java callers (its JVM name is mangled). */
internal object Paddings {
    @JvmStatic fun vertical(modifier: Modifier, padding: Float): Modifier = modifier.padding(vertical = padding.dp)
}
