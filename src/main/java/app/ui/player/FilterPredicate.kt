@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.player

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus

class FilterPredicate(
    private val filterState: FocusDirection,
    private val kind: Int
) : (FocusTargetNode) -> Boolean {
    /**
     * Items pass when requestFocus returns null; only an explicit false from it filters an item out.
     */
    override fun invoke(item: FocusTargetNode): Boolean =
        item.requestFocus(filterState) ?: true
}
