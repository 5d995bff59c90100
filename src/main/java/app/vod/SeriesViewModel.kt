/*
 * Holds a series screen's Compose state. loadSeries reads the API, user and password from
 * AppState. When any of them is null, it reports an invalid session and stops loading. Otherwise
 * it clears the error, marks loading and launches FetchSeriesInfoJob in viewModelScope, which
 * fills the info, seasons and episodes and is cancelled with the view model.
 */
package app.vod

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybeto.app.core.AppState
import com.sybeto.app.data.model.Episode
import com.sybeto.app.data.model.SeriesInfo
import kotlinx.coroutines.launch

class SeriesViewModel : ViewModel() {
    val isLoading = mutableStateOf(true)
    val errorMessage = mutableStateOf<String?>(null)
    val seriesInfo = mutableStateOf<SeriesInfo?>(null)
    val seasons = mutableStateOf<List<String>>(emptyList())
    val selectedSeasonKey = mutableStateOf<String?>(null)
    val currentEpisode = mutableStateOf<Episode?>(null)
    /** The same state under the name the episode click writes. */
    val selectedEpisode get() = currentEpisode
    /**
     * Guard used by LoadSeriesJob so that loadSeries runs once.
     */
    var loaded = false

    var episodes: Map<String, List<Episode>> = emptyMap()

    fun loadSeries(seriesId: String) {
        val api = AppState.api
        val user = AppState.currentUser
        val password = AppState.currentPassword
        if (api == null || user == null || password == null) {
            errorMessage.value = "Sessao invalida."
            isLoading.value = false
            return
        }

        isLoading.value = true
        errorMessage.value = null
        viewModelScope.launch(block = FetchSeriesInfoJob(api, user, password, seriesId, this))
    }

    internal fun getCurrentEpisode(): Episode? = currentEpisode.value
}
