package R0

import androidx.compose.ui.text.font.FontWeight

/** FontWeight companion values as the code reads them. */
object k_2 {
    @JvmField val t: FontWeight = FontWeight.SemiBold
    @JvmField val u: FontWeight = FontWeight.Bold
}
