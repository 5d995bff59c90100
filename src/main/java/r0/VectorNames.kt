package r0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import app.bridge.Lowered

/**
 * The trailing DefaultConstructorMarker is always null. Mask bit n defaults the nth argument: bit
 * 5 tintColor, 6 tintBlendMode, 7 autoMirror.
 */
private val BUILDER = Lowered.constructor(
    ImageVector.Builder::class.java, String::class.java, Float::class.java, Float::class.java, Float::class.java,
    Float::class.java, Long::class.java, Int::class.java, Boolean::class.java, Int::class.java,
    Class.forName("kotlin.jvm.internal.DefaultConstructorMarker"),
)

/** ImageVector.Builder(name, width dp, height dp, viewport..., tintColor, tintBlendMode, autoMirror) through its $default constructor. */
fun e_2(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
): ImageVector.Builder =
    Lowered.call(BUILDER, name, width, height, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask, null)
        as ImageVector.Builder

/**
 * With stroke = null the stroke values draw nothing. fillAlpha 1 keeps the fill fully opaque.
 */
object e_2 {
    /** The material icons' path(fill, ...) step: adds nodes filled with fill. */
    @JvmStatic
    fun a(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder = builder.addPath(
        nodes, fill = fill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f,
    )
}
