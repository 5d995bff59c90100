package app.ui.series

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Ponte: tamanho de fonte em sp. */
object Sizes {
    fun sp(value: Int): TextUnit = value.sp
}
