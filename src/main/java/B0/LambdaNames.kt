@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package B0

import androidx.compose.foundation.lazy.layout.LazyItemParts
import androidx.compose.foundation.text.selection.SelectionHandleParts
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** The lazy layout item's content, { itemProvider.Item(index, key) } (itemProvider: a LazyLayoutItemProvider). */
fun a0_2(index: Int, itemProvider: Any, key: Any?): Function2<*, *, *> = LazyItemParts.content(itemProvider, index, key)

/** The selection handle popup's restart lambda (tag is the merged class's case number). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun c0_2(offsetProvider: K.l_2, alignment: Alignment, content: Function2<*, *, *>, changed: Int, tag: Int): (Composer, Int) -> Unit =
    SelectionHandleParts.popupRestart(offsetProvider, alignment, content, changed) as (Composer, Int) -> Unit
