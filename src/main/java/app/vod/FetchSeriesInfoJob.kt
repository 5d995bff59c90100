/*
 * Loads a series through the API into the view model. On success it stores the info and the
 * episode map, which is empty when the response has none. It then sets the season keys sorted by
 * StreamComparator(2) and selects the first, or none when there are no seasons. On failure it
 * stores the error message or a fixed fallback text. Both paths end loading.
 */
package app.vod

import com.sybeto.app.data.remote.XtreamApi
import kotlinx.coroutines.CoroutineScope

internal class FetchSeriesInfoJob(
    private val api: XtreamApi,
    private val username: String,
    private val password: String,
    private val seriesId: String,
    private val viewModel: SeriesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { api.getSeriesInfo(username, password, seriesId) }.fold(
            onSuccess = { response ->
                viewModel.seriesInfo.value = response.info
                val episodes = response.episodes ?: emptyMap()
                viewModel.episodes = episodes
                viewModel.seasons.value =
                    episodes.keys.sortedWith(StreamComparator(2))
                viewModel.selectedSeasonKey.value = viewModel.seasons.value.firstOrNull()
                viewModel.isLoading.value = false
            },
            onFailure = { error ->
                viewModel.errorMessage.value = error.message ?: "Falha ao carregar a série."
                viewModel.isLoading.value = false
            },
        )
    }
}
