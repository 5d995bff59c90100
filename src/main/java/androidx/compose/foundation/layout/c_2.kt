package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt functions under the names the code calls. Sizes are dp values. */
object c_2 {
    /** Modifier.fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun a(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun i(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun k(width: Float): Modifier = Modifier.width(width.dp)
}

/** PaddingKt / AspectRatioKt functions under the names the code calls. */
object a_2 {
    @JvmStatic fun a(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
    @JvmStatic fun d(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun e(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    private val PADDING = app.bridge.Lowered.find(
        Class.forName("androidx.compose.foundation.layout.PaddingKt"), "padding-VpY3zN4\$default", Modifier::class.java,
        Modifier::class.java, Float::class.java, Float::class.java, Int::class.java, Any::class.java,
    )

    /** padding(horizontal, vertical) through its $default form, with the caller's mask. */
    @JvmStatic
    fun f(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        app.bridge.Lowered.call(PADDING, modifier, horizontal, vertical, mask, null) as Modifier
}

