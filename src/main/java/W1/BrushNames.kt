package W1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.media3.common.util.ParsableByteArray

object e_2 {
    /** Brush.horizontalGradient(colors). */
    @JvmStatic fun F(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
