package app.theme2

import androidx.compose.foundation.shape.CornerBasedShape as d_2

/**
 * Each size defaults to its matching rounded corner shape constant.
 */
data class Shapes(
    val extraSmall: d_2 = ExtraSmallRoundedCornerShape,
    val small: d_2 = SmallRoundedCornerShape,
    val medium: d_2 = MediumRoundedCornerShape,
    val large: d_2 = LargeRoundedCornerShape,
    val extraLarge: d_2 = ExtraLargeRoundedCornerShape
)
