package B

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.unit.dp

/** items(count, key, itemContent), the content given as a composable lambda (scope, index). */
fun LazyGridScope.v0(count: Int, key: (Int) -> Any, content: androidx.compose.runtime.internal.ComposableLambda) =
    items(count, key) { index -> content.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
