package app.ui.player

import j0.b_2
import j0.r_2

class FilterPredicate(
    private val filterState: b_2,
    private val kind: Int
) : (r_2) -> Boolean {
    /**
     * Items pass when j0.d_2.C returns null; only an explicit false from it filters an item out.
     */
    override fun invoke(item: r_2): Boolean =
        j0.d_2.C(item, filterState.a) ?: true
}
