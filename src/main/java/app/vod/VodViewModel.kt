/*
 * Holds the Compose-observable state for a video-on-demand catalog screen. It loads categories and
 * streams either from CatalogCache or directly from the API, hides streams in adult categories
 * when the filter is on, and publishes the result. loadInitialData runs from init. It uses a
 * loaded cache at once, waits for a cache load that is still running, and otherwise fetches over
 * the network. Every successful path ends in loadCategoryState, which clears the loading and error
 * flags. selectStream fetches detail info for one stream on its own, independently of the list
 * state.
 */
package app.vod

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybeto.app.core.AdultContentFilter
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.data.model.Category
import com.sybeto.app.data.model.VodInfo
import com.sybeto.app.data.model.VodStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VodViewModel : ViewModel() {
    @JvmField val selectedStream: MutableState<VodStream?> = mutableStateOf(null)
    @JvmField val vodInfo: MutableState<VodInfo?> = mutableStateOf(null)
    val vodInfoLoading: MutableState<Boolean> = mutableStateOf(false)
    val errorMessage: MutableState<String?> = mutableStateOf<String?>(null)
    val isLoading: MutableState<Boolean> = mutableStateOf<Boolean>(true)
    /**
     * The initial value matches the id of one of the pseudo-categories that loadCategoryState
     * prepends.
     */
    val selectedCategory: MutableState<String> = mutableStateOf<String>("__RECENT__")
    val searchQuery: MutableState<String> = mutableStateOf<String>("")
    val historyVersion: MutableState<Int> = mutableStateOf<Int>(0)
    val categories: MutableState<List<Category>> = mutableStateOf<List<Category>>(emptyList())
    val visibleStreams: MutableState<List<VodStream>> = mutableStateOf<List<VodStream>>(emptyList())
    val groupedStreams: MutableState<Map<String?, Int>> = mutableStateOf<Map<String?, Int>>(emptyMap())
    /**
     * A plain field, not observable state; filterStreams replaces it with a copy of the last
     * filtered list.
     */
    var streams: List<VodStream> = emptyList()

    suspend fun loadCategoryState(
        categories: List<Category>,
        streams: List<VodStream>,
        groupedStreams: Map<String?, Int>
    ) {
        // Streams from adult categories are hidden while the filter is on
        val blockedIds = if (AdultContentFilter.isAdultFilterEnabled) AdultContentFilter.adultCategoryIds(categories) else emptySet<String>()
        // For example, with the filter on and category "7" marked adult, every stream whose
        // categoryId is "7" is dropped; with no blocked ids the list passes through unchanged.
        this.filterStreams(if (blockedIds.isEmpty()) streams else streams.filterNot { it.categoryId in blockedIds })
        // The counts are taken as given, so on the network path they include streams that the line
        // above hid.
        this.groupedStreams.value = groupedStreams
        // The four fixed pseudo-categories always come first, ahead of the provider categories
        // that survive the adult filter.
        this.categories.value = listOf<Category>(
            Category("__ALL__", "TODOS"),
            Category("__FAV__", "FAVORITOS"),
            Category("__HISTORY__", "ASSISTIDO RECENTEMENTE"),
            Category("__RECENT__", "ADICIONADOS RECENTEMENTE"),
        ) + AdultContentFilter.filterAdultCategories(categories)
        this.setLoading(false)
        this.setErrorMessage(null)
    }

    suspend fun filterStreams(value: List<VodStream>) {
        // The list is copied on the Default dispatcher; visibleStreams receives the list that was
        // passed in, while streams gets the copy.
        val currentStreams = withContext(Dispatchers.Default) { value.toList() }
        visibleStreams.value = value
        streams = currentStreams
    }

    fun loadStreams() {
        val api = AppState.api
        val username = AppState.currentUser
        val password = AppState.currentPassword
        // Without a full session no request is made, and the screen leaves the loading state
        // showing an error.
        if (api == null || username == null || password == null) {
            setErrorMessage("Sessao invalida.")
            setLoading(false)
            return
        }

        setLoading(true)
        setErrorMessage(null)
        viewModelScope.launch {
            try {
                val categories = api.getVodCategories(username, password)
                // Categories and streams are fetched one after the other, and a failure in either
                // call lands in the catch below.
                val streams = api.getVodStreams(username, password)
                // Counting by a nullable categoryId keeps streams without a category under the
                // null key instead of dropping them.
                loadCategoryState(categories, streams, streams.groupingBy { it.categoryId }.eachCount())
            } catch (e: Throwable) {
                // Any failure shows a generic message; lists published earlier stay as they were.
                setErrorMessage("Falha ao conectar ao provedor")
                setLoading(false)
            }
        }
    }

    fun getSelectedCategory(): String {
        return selectedCategory.value
    }

    fun loadInitialData() {
        when {
            CatalogCache.loaded -> {
                setLoading(true)
                setErrorMessage(null)
                viewModelScope.launch {
                    loadCategoryState(
                        CatalogCache.vodCategories,
                        CatalogCache.vodStreams,
                        CatalogCache.vodStreamIndex,
                    )
                }
            }
            CatalogCache.active -> {
                setLoading(true)
                setErrorMessage(null)
                viewModelScope.launch {
                    // This suspends until the cache finishes or 12000 passes; on false it falls
                    // back to loadStreams, which launches its own coroutine.
                    if (CatalogCache.awaitLoaded(12000L)) {
                        loadCategoryState(
                            CatalogCache.vodCategories,
                            CatalogCache.vodStreams,
                            CatalogCache.vodStreamIndex
                        )
                    } else {
                        loadStreams()
                    }
                }
            }
            else -> loadStreams()
        }
    }

    /**
     * Declared after all the state properties, so they are initialized before loading writes to
     * them.
     */
    init {
        loadInitialData()
    }

    fun selectStream(stream: VodStream) {
        selectedStream.value = stream
        // Clears the previous stream's details so they are not shown while the new ones load.
        vodInfo.value = null
        // If the id or any session value is missing, the stream stays selected with null info and
        // the loading flag is not raised.
        val streamId = stream.streamId ?: return
        val api = AppState.api ?: return
        val username = AppState.currentUser ?: return
        val password = AppState.currentPassword ?: return
        vodInfoLoading.value = true
        viewModelScope.launch {
            runCatching { api.getVodInfo(username, password, streamId.toString()) }
                .onSuccess {
                    // The response is applied only if this exact stream is still selected, so a
                    // slow reply cannot overwrite a newer choice; the loading flag is cleared
                    // either way.
                    if (selectedStream.value === stream) vodInfo.value = it.info
                    vodInfoLoading.value = false
                }
                .onFailure { vodInfoLoading.value = false }
        }
    }

    fun setErrorMessage(value: String?) { errorMessage.value = value }

    fun setLoading(value: Boolean) { isLoading.value = value }
}
