/*
 * Consumes a global pending selection once categories have loaded. If the selection targets "vod",
 * the shared fields are cleared and the visible stream with a matching id is selected.
 */
package app.vod

import app.ui.pendingId
import app.ui.pendingType

suspend fun selectPendingStream(viewModel: VodViewModel) {
    if (viewModel.categories.value.isNotEmpty()) {
        // A pending selection is only consumed when it targets this screen.
        val pendingStreamId = if (pendingType == "vod") {
            val id = pendingId
            pendingType = null
            pendingId = null
            id
        } else {
            null
        }
        if (pendingStreamId != null) {
            // Ids are compared as strings. If nothing matches, nothing is selected, but the
            // pending fields stay cleared.
            viewModel.visibleStreams.value.firstOrNull { it.streamId?.toString() == pendingStreamId }?.let { viewModel.selectStream(it) }
        }
    }
}
