/*
 * Renders one grid cell for either a movie list or a series list, depending on kind. The untyped
 * four-argument invoke forwards to VodCalls.streamItem. The composable invoke reads the item at
 * the index, remembers a click handler and a favorite toggle, and draws the cell through
 * streamCard with the shared highlight flag.
 */
package app.vod

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.sports.ActionHandler
import app.ui.livetv.ToggleFavoriteAction
import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.data.model.SeriesItem
import com.sybeto.app.data.model.VodStream

class StreamItemContent(
    private val items: List<Any?>,
    private val onClick: Any?,
    private val highlighted: Boolean,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    /** The grid item content as a composable lambda (scope, index, composer, changed) calls it. */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        VodCalls.streamItem(this, scope, index, composer as androidx.compose.runtime.Composer, changed as Int)

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Kind 0 needs VodStream items and a VodViewModel as onClick. Every other kind needs
        // SeriesItem items and a function, and any mismatch fails at the cast.
        if (kind == 0) {
            val stream = items[index] as VodStream
            val streamId = stream.streamId?.toString()
            val title = stream.name ?: "Sem nome"
            val imageUrl = stream.streamIcon
            // Keyed on both the handler target and the stream, so a new ActionHandler is built
            // only when one of them changes.
            val actionHandler = remember(onClick as VodViewModel, stream) { ActionHandler(onClick, 3, stream) }
            // An item without an id is never shown as a favorite, and its action is null.
            val isFavorite = streamId?.let { FavoritesStore.isFavorite("vod", it) } == true
            val actions = streamId?.let { remember(it) { ToggleFavoriteAction(it, 2) } }
            streamCard(title, imageUrl, actionHandler, null, isFavorite, actions, highlighted)
        } else {
            val series = items[index] as SeriesItem
            val streamId = series.seriesId?.toString()
            val title = series.name ?: "Sem nome"
            val imageUrl = series.cover
            val actionHandler = remember(onClick as Function1<*, *>, series) { ActionHandler(onClick, 6, series) }
            // Series favorites are looked up under "series", separately from the "vod" ids used by
            // movies.
            val isFavorite = streamId?.let { FavoritesStore.isFavorite("series", it) } == true
            val actions = streamId?.let { remember(it) { ToggleFavoriteAction(it, 3) } }
            streamCard(title, imageUrl, actionHandler, null, isFavorite, actions, highlighted)
        }
    }
}
