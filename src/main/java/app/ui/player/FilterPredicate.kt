@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.player

import androidx.compose.ui.focus.FocusDirection as b_2
import androidx.compose.ui.focus.FocusTargetNode as r_2
import androidx.compose.ui.focus.requestFocus

class FilterPredicate(
    private val filterState: b_2,
    private val kind: Int
) : (r_2) -> Boolean {
    /**
     * Items pass when requestFocus returns null; only an explicit false from it filters an item out.
     */
    override fun invoke(item: r_2): Boolean =
        item.requestFocus(filterState) ?: true
}
