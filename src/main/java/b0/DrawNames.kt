package b0

import androidx.compose.foundation.border
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

typealias e_2 = SaveableStateHolder

object c_2 {
    @JvmStatic fun l(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object l_2 {
    /** border(width dp, color, shape). */
    @JvmStatic fun f(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)
    @JvmStatic fun I(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)
}
