@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package C

import androidx.compose.runtime.Composer
import app.ui.browse.StreamUiHelpers

/** Restarts StreamUiHelpers.PinnableLazyItem with the flags it received. */
class w_2(
    private val itemProvider: x,
    private val stateHolder: Any?,
    private val index: Int,
    private val key: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        StreamUiHelpers.PinnableLazyItem(itemProvider, stateHolder, index, key, composer, S.d_2.U(changed or 1))
}
