/*
 * Restores the live-TV selection from a pending navigation once categories have loaded: it takes
 * the pending live item id, selects the matching stream and its category, then marks restoring as
 * finished and the view as ready.
 */
package app.ui.livetv

import app.navigation.PendingNavigation
import androidx.compose.runtime.MutableState

class RestoreLiveSelection(
    private val viewModel: LiveViewModel,
    private val restoringState: MutableState<Boolean>,
    private val readyState: MutableState<Boolean>
) {
    fun restore() {
        // Returns early until categories are non-empty, which leaves any pending navigation
        // untouched for a later call.
        if (viewModel.categories.value.isEmpty()) return
        // Consomme une navigation en attente vers une chaîne live.
        val streamId = if (PendingNavigation.section == "live") {
            // Clearing both fields makes the request one-shot, so later calls do not reselect the
            // channel.
            PendingNavigation.itemId.also {
                PendingNavigation.section = null
                PendingNavigation.itemId = null
            }
        } else null
        if (streamId != null) {
            viewModel.streams.value.firstOrNull { it.streamId?.toString() == streamId }?.let { stream ->
                stream.categoryId?.let { viewModel.selectedCategoryId.value = it }
                viewModel.selectChannel(stream)
            }
            // These flags are set even when no stream matches the id.
            restoringState.value = false
            viewModel.selectionRestored.value = true
            readyState.value = true
        }
    }
}
