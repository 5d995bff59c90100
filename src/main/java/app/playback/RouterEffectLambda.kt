/*
 * Serves three callbacks picked by kind: kind 0 is a media router DisposableEffect body that
 * registers a RouteCallback and returns its cleanup, while kinds 1 and 2 add a list's items to a
 * LazyGridScope with keys from KeyFactory and content from StreamItemContent. The list constructor
 * passes its kind through; the Context constructor always uses kind 0 with enabled as flag.
 */
package app.playback

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import B.v0
import android.content.Context
import android.media.MediaRouter
import app.activation.KeyFactory
import app.effects.RouterDisposable
import app.ui.browse.StreamUiHelpers
import app.ui.common.DisposeResult
import app.vod.StreamItemContent
import app.vod.VodViewModel

// kind 0: media router DisposableEffect; 1 and 2: LazyVerticalGrid item content
class RouterEffectLambda private constructor(
    val kind: Int,
    val source: Any?,   // Context (kind 0) or item list
    val target: Any?,   // cast availability state, view model or item callback
    val flag: Boolean
) : (Any?) -> Any? {

    constructor(list: List<*>, target: Any?, flag: Boolean, kind: Int) : this(kind, list, target, flag)

    constructor(enabled: Boolean, context: Context, castAvailable: MutableState<*>) : this(0, context, castAvailable, enabled)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val context = source as Context
                val disposable = p1 as DisposableEffectScope
                // A throwing getSystemService and a result that is not a MediaRouter both end as
                // null, and flag false skips the lookup, so all three reach the unavailable branch
                // below.
                val router = if (flag) runCatching {
                        context.getSystemService("media_router") as? MediaRouter
                    }.getOrNull()
                    else null
                val castAvailable = target as MutableState<Boolean>
                // With no router, casting is marked unavailable and a DisposeResult(1) is
                // returned, so no callback is registered.
                if (router == null) {
                    castAvailable.value = false
                    return DisposeResult(1)
                }
                val callback = RouteCallback(disposable, router, castAvailable)
                // Registration failures are swallowed; availability is still computed and a
                // RouterDisposable is still returned.
                runCatching { router.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, callback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN) }
                // Sets the initial value, since the callback only fires on later route changes.
                StreamUiHelpers.updateCastAvailability(router, castAvailable)
                return RouterDisposable(disposable, router, callback)
            }
            1 -> {
                val scope = p1 as LazyGridScope
                val items = source as List<*>
                val size = items.size
                val key = KeyFactory(items, 8)
                // Kind 1 passes a VodViewModel and 0 to StreamItemContent; kind 2 below passes a
                // plain function and 1, with KeyFactory kinds 8 and 11.
                val content = StreamItemContent(items, target as VodViewModel, flag, 0)
                scope.v0(size, key, a0.a_2(699646206, content, true))
                return Unit
            }
            else -> {
                val scope = p1 as LazyGridScope
                val items = source as List<*>
                val size = items.size
                val key = KeyFactory(items, 11)
                val content = StreamItemContent(items, target as (Any?) -> Any?, flag, 1)
                scope.v0(size, key, a0.a_2(699646206, content, true))
                return Unit
            }
        }
    }
}
