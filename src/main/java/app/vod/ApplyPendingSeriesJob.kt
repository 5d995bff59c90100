/*
 * Consumes a pending navigation to a series. Once the view model has categories, a pending type of
 * "series" has its id taken and both pending fields cleared, and the first recent item whose
 * seriesId string equals that id becomes the selected item.
 */
package app.vod

import androidx.compose.runtime.MutableState
import app.navigation.PendingNavigation
import com.sybeto.app.data.model.SeriesItem
import kotlinx.coroutines.CoroutineScope

internal class ApplyPendingSeriesJob(
    private val viewModel: SeriesViewModel2,
    private val selectedItem: MutableState<SeriesItem?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Before categories arrive, nothing is read or cleared, so the request waits for a later
        // run.
        if (viewModel.categories.value.isNotEmpty()) {
            var value: String? = null
            val pendingType = PendingNavigation.pendingType
            if (pendingType == "series") {
                value = PendingNavigation.pendingId
                PendingNavigation.pendingType = null
                PendingNavigation.pendingId = null
            }
            if (value != null) {
                val item = viewModel.recentItems.value.firstOrNull { item ->
                    item.seriesId?.toString() == value
                }
                if (item != null) {
                    selectedItem.value = item
                }
            }
        }
    }
}
