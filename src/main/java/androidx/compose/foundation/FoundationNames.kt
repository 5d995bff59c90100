package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.bridge.Lowered

/** BackgroundKt / ClickableKt / BasicMarqueeKt functions under the names the code calls. Colours are Color values. */
object a_2 {
    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun c(modifier: Modifier): Modifier = modifier.basicMarquee()

    private val CLICKABLE = Lowered.find(
        Class.forName("androidx.compose.foundation.ClickableKt"), "clickable-XHw0xAI\$default", Modifier::class.java,
        Modifier::class.java, Boolean::class.java, String::class.java, Class.forName("androidx.compose.ui.semantics.Role"),
        Function0::class.java, Int::class.java, Any::class.java,
    )

    /** clickable(enabled, onClickLabel, role, onClick) through its $default form, with the caller's mask. */
    @JvmStatic
    fun e(mask: Int, onClick: () -> Unit, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier =
        Lowered.call(CLICKABLE, modifier, enabled, onClickLabel, null, onClick, mask, null) as Modifier
}

object d_2 {
    @JvmStatic fun a(modifier: Modifier): Modifier = modifier.focusGroup()
}
