@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.player

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.LayoutDirection as k_2

class LayoutDirectionRef(
    private val receiver: AndroidComposeView
) {
    /**
     * Reads and writes go straight to the receiver, so this wrapper stores no direction of its
     * own.
     */
    var layoutDirection: k_2
        get() = receiver.getComposeLayoutDirection()
        set(value) { AndroidComposeView.setComposeLayoutDirection(receiver, value) }
}
