package e0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The Modifier companion (the empty modifier). */
object l_2 {
    @JvmField val a: Modifier = Modifier
}

/** Alignment companion values as the code reads them. */
object b_2 {
    @JvmField val c: Alignment = Alignment.TopStart
    @JvmField val r: Alignment = Alignment.TopEnd
    @JvmField val t: Alignment = Alignment.Center
    @JvmField val y: Alignment.Vertical = Alignment.Top
    @JvmField val z: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val A: Alignment.Horizontal = Alignment.Start
}
