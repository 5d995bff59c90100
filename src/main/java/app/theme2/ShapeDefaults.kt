package app.theme2

import androidx.compose.material3.ShapeDefaults

// Shapes' defaults: material3's ShapeDefaults (rounded corners of 4, 8, 12, 16 and 28 dp).
internal val ExtraSmallRoundedCornerShape = ShapeDefaults.ExtraSmall
internal val SmallRoundedCornerShape = ShapeDefaults.Small
internal val MediumRoundedCornerShape = ShapeDefaults.Medium
internal val LargeRoundedCornerShape = ShapeDefaults.Large
internal val ExtraLargeRoundedCornerShape = ShapeDefaults.ExtraLarge
