package l0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

// Colours travel as the Long value of a Color (Color.value), as in the lowered code.

/** Color from its value. */
fun u_2(value: Long): Color = Color(value.toULong())

/** SolidColor of a colour value. */
fun S_2(value: Long): SolidColor = SolidColor(Color(value.toULong()))

object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()

    /** Color.copy(alpha). */
    @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    /** Color.alpha. */
    @JvmStatic fun d(color: Long): Float = Color(color.toULong()).alpha
}

object p_2 {
    @JvmField val a: Shape = RectangleShape
    /** Color(argb) as a colour value. */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
