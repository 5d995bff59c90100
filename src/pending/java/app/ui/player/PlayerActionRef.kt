package app.ui.player

/**
 * Adapts HostView.handleRequest to a two-argument function so it can be passed where a lambda is
 * expected.
 */
class PlayerActionRef(
    private val receiver: HostView
) : (j0.b_2, k0.d_2) -> Any? {
    override fun invoke(p1: j0.b_2, p2: k0.d_2): Any? =
        HostView.handleRequest(receiver, p1, p2)
}
