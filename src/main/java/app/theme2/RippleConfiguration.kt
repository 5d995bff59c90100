/*
 * Holds a ripple color and alpha, defaulting to Color.Unspecified and null.
 */
package app.theme2

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

data class RippleConfiguration(
    val color: Color = Color.Unspecified,
    val rippleAlpha: RippleAlpha? = null
)
