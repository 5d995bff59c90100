/*
 * Factory for ripple indication nodes: create returns a ThemedRippleNode for the interaction
 * source with this factory's bounded flag and radius, and hands over the color as a lambda that
 * reads this instance's color. equals and hashCode both use all three properties, so factories
 * built with equal values are equal and hash alike.
 */
package app.theme2

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp

class RippleIndication(
    val bounded: Boolean,
    val radius: Dp,
    val color: Color
) :
    IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode =
        ThemedRippleNode(interactionSource, bounded, radius) { this@RippleIndication.color }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleIndication) return false
        if (bounded != other.bounded) return false
        if (radius != other.radius) return false
        return color == other.color
    }

    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        // 961 = 31 * 31
        return 961 * result + color.hashCode()
    }
}
