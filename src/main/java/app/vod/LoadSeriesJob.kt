/*
 * Starts the series load at most once per view model: loaded is set before loadSeries runs, so
 * later runs of this job do nothing.
 */
package app.vod

import kotlinx.coroutines.CoroutineScope

internal class LoadSeriesJob(
    private val viewModel: SeriesViewModel,
    private val seriesId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.loaded) {
            viewModel.loaded = true
            viewModel.loadSeries(seriesId)
        }
    }
}
