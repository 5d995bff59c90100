package O3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.glow.ColorAccent
import app.ui.glow.ColorBorder
import app.ui.glow.ColorPanel
import app.ui.glow.ColorPrimary
import app.ui.glow.ColorPrimaryFocused
import app.ui.glow.ColorTextActive
import app.ui.glow.ColorTextMuted
import app.ui.glow.Shape_MD
import app.ui.glow.Shape_SM
import app.ui.glow.backgroundGlow
import app.ui.glow.glowEffect
import app.ui.glow.panelCard

// O tema de brilho (app.ui.glow) pelos nomes que o codigo rebaixado usa; cores como Color.value.

object d_2 {
    @JvmField val a: Long = ColorPrimary.value.toLong()
    @JvmField val c: Long = ColorAccent.value.toLong()
    @JvmField val f: Long = ColorPrimaryFocused.value.toLong()
    @JvmField val j: Long = ColorTextActive.value.toLong()
    @JvmField val k: Long = ColorBorder.value.toLong()
    @JvmField val l: Long = ColorTextMuted.value.toLong()
}

object c_2 {
    @JvmField val a: Shape = Shape_SM
    @JvmField val b: Shape = Shape_MD

    @JvmStatic fun b(modifier: Modifier): Modifier = modifier.backgroundGlow()

    @JvmStatic fun c(modifier: Modifier, active: Boolean, shape: Shape, glowRadius: Float): Modifier =
        modifier.glowEffect(active, shape, glowRadius.dp)

    /** panelCard(shape, active, color); o bit 8 de [defaults] deixa a cor padrao. */
    @JvmStatic fun d(modifier: Modifier, shape: Shape, active: Boolean, color: Long, defaults: Int): Modifier =
        modifier.panelCard(shape, active, if (defaults and 8 != 0) ColorPanel else Color(color.toULong()))
}
