/*
 * Wraps three composable calls behind one Compose-style lambda that takes a callback, the Composer
 * and a changed bitmask, with kind picking the call and the companion holding one shared instance
 * per kind. Every branch follows the same skip logic: when bits 6 are clear, it asks
 * composer.changed and records 4 or 2.
 */
package app.ui.navigation

import androidx.compose.runtime.Composer

class OverlayContent(private val kind: Int) : (Function1<*, *>, Composer, Int) -> Unit {
    override fun invoke(
        onFullscreen: Function1<*, *>,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        when (kind) {
            0 -> {
                if ((changed and 6) == 0) changed = changed or if (composer.changed(onFullscreen)) 4 else 2
                // Example: changed = 2 gives 2 and 19 = 2, not 18, so the call runs; changed = 18
                // matches, and the group is skipped while the composer is skipping.
                if ((changed and 19) != 18 || !composer.skipping) {
                    v0.c_2.m(changed and 14, null, onFullscreen, composer)
                } else composer.skipToGroupEnd()
            }
            1 -> {
                if ((changed and 6) == 0) changed = changed or if (composer.changed(onFullscreen)) 4 else 2
                if ((changed and 19) != 18 || !composer.skipping) {
                    m5.d_2.j(onFullscreen, null, composer, changed and 14)
                } else composer.skipToGroupEnd()
            }
            else -> {
                if ((changed and 6) == 0) changed = changed or if (composer.changed(onFullscreen)) 4 else 2
                if ((changed and 19) != 18 || !composer.skipping) {
                    v0.c_2.s(onFullscreen, null, composer, changed and 14)
                } else composer.skipToGroupEnd()
            }
        }
    }

    companion object {
        @JvmField
        val onFullscreen = OverlayContent(0)

        @JvmField
        val onFullscreenOverlay = OverlayContent(1)

        @JvmField
        val onFullscreenBare = OverlayContent(2)
    }
}
