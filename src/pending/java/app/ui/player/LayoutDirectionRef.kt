package app.ui.player

import Y0.k_2

class LayoutDirectionRef(
    private val receiver: HostView
) {
    /**
     * Reads and writes go straight to the receiver, so this wrapper stores no direction of its
     * own.
     */
    var layoutDirection: k_2
        get() = receiver.getComposeLayoutDirection()
        set(value) { HostView.setComposeLayoutDirection(receiver, value) }
}
