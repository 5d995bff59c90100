/*
 * Groups five corner-based shapes, extra small to extra large, each defaulting to its like-named
 * shape value; copy swaps individual sizes.
 */
package app.theme2

import androidx.compose.foundation.shape.CornerBasedShape

data class Shapes(
    val extraSmall: CornerBasedShape = ExtraSmallRoundedCornerShape,
    val small: CornerBasedShape = SmallRoundedCornerShape,
    val medium: CornerBasedShape = MediumRoundedCornerShape,
    val large: CornerBasedShape = LargeRoundedCornerShape,
    val extraLarge: CornerBasedShape = ExtraLargeRoundedCornerShape
)
