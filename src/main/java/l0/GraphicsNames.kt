package l0

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

// Colours travel as the Long value of a Color (Color.value), as in the lowered code.

/** Color from its value. */
fun u_2(value: Long): Color = Color(value.toULong())

/** SolidColor of a colour value. */
fun S_2(value: Long): SolidColor = SolidColor(Color(value.toULong()))

/**
 * Colour values are Color.value as a Long. Convert with u_2(value), never as ARGB.
 */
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
    /**
     * Looked up once at class load; a changed library signature fails this object's
     * initialisation.
     */
    private val IMAGE = app.bridge.Lowered.find(
        Class.forName("androidx.compose.ui.graphics.ImageBitmapKt"), "ImageBitmap-x__-hDU\$default", ImageBitmap::class.java,
        Int::class.java, Int::class.java, Int::class.java, Boolean::class.java, ColorSpace::class.java, Int::class.java, Any::class.java,
    )

    @JvmField val a: Shape = RectangleShape
    /** Canvas(image). */
    @JvmStatic fun a(image: ImageBitmap): Canvas = Canvas(image)
    /** ImageBitmap(width, height, config) with hasAlpha and colorSpace at their defaults. */
    @JvmStatic
    fun f(width: Int, height: Int, config: Int): ImageBitmap =
        app.bridge.Lowered.call(IMAGE, width, height, config, true, null, 0x18, null) as ImageBitmap
    /** Color(argb) as a colour value. */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
