/*
 * Exposes the layout direction of an AndroidComposeView as a read-write property, reading through
 * getComposeLayoutDirection and writing through the static setComposeLayoutDirection.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.player

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.LayoutDirection

class LayoutDirectionRef(
    private val receiver: AndroidComposeView
) {
    var layoutDirection: LayoutDirection
        get() = receiver.getComposeLayoutDirection()
        set(value) { AndroidComposeView.setComposeLayoutDirection(receiver, value) }
}
