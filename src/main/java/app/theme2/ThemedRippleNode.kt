package app.theme2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.RippleDefaults
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Dp

/**
 * material3's theme-aware ripple node (private there): a ripple in the factory's color, or in the
 * local content color when that color is unspecified.
 */
internal class ThemedRippleNode(
    private val interactionSource: InteractionSource,
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: ColorProducer,
) : DelegatingNode(), CompositionLocalConsumerModifierNode {
    override fun onAttach() {
        val themed = ColorProducer { color().takeOrElse { currentValueOf(LocalContentColor) } }
        delegate(createRippleModifierNode(interactionSource, bounded, radius, themed) { RippleDefaults.RippleAlpha })
    }
}
