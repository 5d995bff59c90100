package B

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.dp

/** GridCells.Adaptive(minSize dp). */
fun a_2(minSize: Float): GridCells = GridCells.Adaptive(minSize.dp)
