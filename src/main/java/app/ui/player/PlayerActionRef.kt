@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.player

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Adapts AndroidComposeView.handleRequest to a two-argument function so it can be passed where a lambda is
 * expected.
 */
class PlayerActionRef(
    private val receiver: AndroidComposeView
) : (FocusDirection?, Rect?) -> Any? {
    override fun invoke(p1: FocusDirection?, p2: Rect?): Any? =
        AndroidComposeView.handleRequest(receiver, p1, p2)
}
