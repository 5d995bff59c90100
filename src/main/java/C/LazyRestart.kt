@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package C

import androidx.compose.foundation.lazy.layout.LazyItemParts
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer

/** The lazy layout item's restart lambda. */
@Suppress("UNCHECKED_CAST")
fun w_2(itemProvider: LazyLayoutItemProvider, saveableStateHolder: Any?, index: Int, key: Any?, changed: Int): (Composer, Int) -> Unit =
    LazyItemParts.restart(itemProvider, saveableStateHolder, index, key, changed) as (Composer, Int) -> Unit
