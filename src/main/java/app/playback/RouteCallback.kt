/*
 * Registered by RouterEffectLambda on the media router; each callback ignores its own arguments
 * and recomputes castAvailable from the router captured at construction, so the result depends on
 * that router rather than on the route passed in.
 */
package app.playback

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import android.media.MediaRouter
import app.ui.browse.StreamUiHelpers

// Refreshes cast availability whenever a route is added, changed or removed
class RouteCallback(
    scope: DisposableEffectScope,
    val router: MediaRouter,
    val castAvailable: MutableState<Boolean>
) : MediaRouter.SimpleCallback() {

    override fun onRouteAdded(mediaRouter: MediaRouter, routeInfo: MediaRouter.RouteInfo) {
        StreamUiHelpers.updateCastAvailability(router, castAvailable)
    }

    override fun onRouteChanged(mediaRouter: MediaRouter, routeInfo: MediaRouter.RouteInfo) {
        StreamUiHelpers.updateCastAvailability(router, castAvailable)
    }

    override fun onRouteRemoved(mediaRouter: MediaRouter, routeInfo: MediaRouter.RouteInfo) {
        StreamUiHelpers.updateCastAvailability(router, castAvailable)
    }
}
