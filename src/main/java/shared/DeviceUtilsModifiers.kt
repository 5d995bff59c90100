package shared

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Modifier.background(color), pelo nome que a capa de filme chama. */
fun DeviceUtils.withBackground(modifier: Modifier, color: Color): Modifier = modifier.background(color)
