package K

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.browse.StreamUiHelpers

// Restart lambdas of the selection-handle composables: each runs its composable again with the flags it received.

/** Restarts StreamUiHelpers.SimpleLayout. */
class K_2(
    private val modifier: Modifier,
    private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val changed: Int,
    @Suppress("unused") private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        StreamUiHelpers.SimpleLayout(modifier, content, composer, S.d_2.U(changed or 1))
}

/** Restarts StreamUiHelpers.SelectionHandleIcon. */
class f_2(
    private val modifier: Modifier,
    private val visible: () -> Unit,
    private val isStartHandle: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        StreamUiHelpers.SelectionHandleIcon(modifier, visible, isStartHandle, composer, S.d_2.U(changed or 1))
}
