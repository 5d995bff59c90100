package b0

import androidx.compose.foundation.border
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object c_2 {
    private val SIZE = app.bridge.Lowered.find(
        Class.forName("androidx.compose.ui.geometry.SizeKt"), "Size", Long::class.java, Float::class.java, Float::class.java,
    )

    /** Size(width, height) as its packed value. */
    @JvmStatic fun c(width: Float, height: Float): Long = app.bridge.Lowered.call(SIZE, width, height) as Long
}

object l_2 {
    /** border(width dp, color, shape). */
    @JvmStatic fun f(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

    /** NavGraphBuilder.composable(route): o destino desenha [content] (um lambda composable que recebe o escopo e a entrada). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun m(builder: NavGraphBuilder, route: String, content: Any) =
        builder.composable(route) { entry -> (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, entry, currentComposer, 0) }
}
