package X1

import androidx.compose.ui.Modifier

object d_2 {
    /** first.then(second). */
    @JvmStatic fun d(first: Modifier, second: Modifier): Modifier = first.then(second)
}
