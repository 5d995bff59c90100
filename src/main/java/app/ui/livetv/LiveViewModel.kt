/*
 * Keeps the live TV screen's state as Compose state: categories, channels, selection, search text,
 * fullscreen flag and short EPG listings. On creation it takes channels from CatalogCache when
 * already loaded, waits up to 12 seconds while the cache is active, and otherwise fetches
 * categories and streams from the API with the session credentials. Every successful load ends in
 * applyChannelFilter, which drops adult-category streams when that filter is on, stores each
 * stream with its normalized name and appends the ALL and FAV pseudo-categories.
 * getFilteredChannels works on that stored list, cycleChannel and cycleCategory step through lists
 * with wraparound, and selectChannel fetches EPG for the chosen stream.
 */
package app.ui.livetv

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybeto.app.core.AdultContentFilter
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.core.TextNormalizer
import com.sybeto.app.data.model.Category
import com.sybeto.app.data.model.EpgEntry
import com.sybeto.app.data.model.LiveStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveViewModel : ViewModel() {
    /**
     * Starts true because init begins a load at once.
     */
    val isLoading = mutableStateOf(true)
    val errorMessage = mutableStateOf<String?>(null)
    val categories = mutableStateOf<List<Category>>(emptyList())
    /**
     * "__ALL__" is one of the pseudo-category ids appended in applyChannelFilter;
     * getFilteredChannels treats null the same way.
     */
    val selectedCategoryId = mutableStateOf<String?>("__ALL__")
    val searchQuery = mutableStateOf("")
    private val allStreams = mutableStateOf<List<LiveStream>>(emptyList())
    /**
     * Per-category stream counts keyed by categoryId, read by getCategoryChannelCount.
     */
    private val categoryCounts = mutableStateOf<Map<String?, Int>>(emptyMap())
    /**
     * Each allowed stream paired with its normalized name, so a search only normalizes the query.
     * This is a plain var, not state; allStreams is set beside it.
     */
    private var allChannels: List<Pair<LiveStream, String>> = emptyList()
    val selectedChannel = mutableStateOf<LiveStream?>(null)
    val isFullscreen = mutableStateOf(false)
    private val epgListings = mutableStateOf<List<EpgEntry>>(emptyList())

    init {
        loadInitialData()
    }

    fun loadInitialData() {
        when {
            CatalogCache.loaded -> {
                isLoading.value = true
                errorMessage.value = null
                viewModelScope.launch {
                    applyChannelFilter(
                        CatalogCache.liveCategories,
                        CatalogCache.liveStreams,
                        CatalogCache.liveStreamIndex,
                    )
                }
            }
            CatalogCache.active -> {
                isLoading.value = true
                errorMessage.value = null
                viewModelScope.launch {
                    // Returns false if the cache is not loaded within 12_000 ms, which sends the
                    // flow to the direct API load.
                    val loaded = CatalogCache.awaitLoaded(12_000L)
                    if (loaded) {
                        applyChannelFilter(
                            CatalogCache.liveCategories,
                            CatalogCache.liveStreams,
                            CatalogCache.liveStreamIndex,
                        )
                    } else {
                        loadChannelsForSession()
                    }
                }
            }
            else -> loadChannelsForSession()
        }
    }

    private fun loadChannelsForSession() {
        val api = AppState.api
        val user = AppState.currentUser
        val pass = AppState.currentPassword
        // Without a full session nothing is requested; loading stops with an error text.
        if (api == null || user == null || pass == null) {
            errorMessage.value = "Sessao invalida."
            isLoading.value = false
            return
        }
        isLoading.value = true
        errorMessage.value = null
        viewModelScope.launch {
            // runCatching keeps a failure in either request from escaping the coroutine; both
            // results are checked together below.
            val categoriesResult = runCatching { api.getLiveCategories(user, pass) }
            val streamsResult = runCatching { api.getLiveStreams(user, pass, null) }
            if (categoriesResult.isSuccess && streamsResult.isSuccess) {
                val streams = streamsResult.getOrNull().orEmpty()
                applyChannelFilter(
                    categoryList = categoriesResult.getOrNull().orEmpty(),
                    streams = streams,
                    counts = streams.groupingBy { it.categoryId }.eachCount(),
                )
            } else {
                // The categories error wins over the streams error, and the fixed text is used
                // only when neither carries a message.
                errorMessage.value = categoriesResult.exceptionOrNull()?.message
                    ?: streamsResult.exceptionOrNull()?.message
                    ?: "Falha ao carregar canais."
                isLoading.value = false
            }
        }
    }

    suspend fun storeChannels(streams: List<LiveStream>) {
        // Normalizing touches every stream name, so it runs on the Default dispatcher; the state
        // writes below happen back on the caller's context.
        val pairs = withContext(Dispatchers.Default) {
            streams.map { stream -> stream to TextNormalizer.normalizeForSearch(stream.name.orEmpty()) }
        }
        allStreams.value = streams
        allChannels = pairs
    }

    suspend fun applyChannelFilter(
        categoryList: List<Category>,
        streams: List<LiveStream>,
        counts: Map<String?, Int>,
    ) {
        // Remove canais das categorias adultas quando o filtro está ativo.
        val blockedCategoryIds = if (AdultContentFilter.isEnabled()) {
            AdultContentFilter.adultCategoryIds(categoryList)
        } else {
            emptySet()
        }
        val allowedStreams = if (blockedCategoryIds.isEmpty()) {
            streams
        } else {
            streams.filter { it.categoryId !in blockedCategoryIds }
        }
        storeChannels(allowedStreams)
        categoryCounts.value = counts
        // The pseudo-categories come after the real ones, so cycleCategory reaches them last.
        categories.value = AdultContentFilter.filterAdultCategories(categoryList) +
            listOf(
                Category("__ALL__", "TODOS"),
                Category("__FAV__", "FAVORITOS"),
            )
        isLoading.value = false
        errorMessage.value = null
    }

    fun getFilteredChannels(): List<LiveStream> {
        val categoryId = selectedCategoryId.value
        val base = when (categoryId) {
            "__FAV__" -> {
                // Favorite ids are compared as strings, so streamId is converted with toString.
                val favoriteIds = FavoritesStore.favoriteIdsFor("live")
                allChannels.filter { (it.first.streamId?.toString() in favoriteIds) }
            }
            "__ALL__" -> allChannels
            null -> allChannels
            else -> allChannels.filter { (it.first.categoryId) == categoryId }
        }
        // Normaliza o termo de busca antes de filtrar.
        val query = TextNormalizer.normalizeForSearch(searchQuery.value.trim())
        // An empty query keeps the whole base; otherwise both sides of contains are normalized
        // text.
        val searchFiltered = if (query.isEmpty()) base else base.filter { it.second.contains(query) }
        // Sorts the pairs with StreamNameComparator, then drops the normalized names.
        return searchFiltered.sortedWith(StreamNameComparator()).map { it.first }
    }

    fun getCategoryChannelCount(category: Category): Int {
        return when (category.categoryId) {
            "__ALL__" -> allStreams.value.size
            "__FAV__" -> FavoritesStore.countFavorites("live")
            else -> categoryCounts.value[category.categoryId] ?: 0
        }
    }

    fun getSelectedCategoryName(): String {
        return categories.value.find { it.categoryId == selectedCategoryId.value }?.categoryName ?: "TODOS"
    }

    fun selectChannel(channel: LiveStream) {
        selectedChannel.value = channel
        // Clears old listings first so the previous channel's EPG never shows under the new one.
        epgListings.value = emptyList()
        val id = channel.streamId ?: return
        val api = AppState.api
        val user = AppState.currentUser
        val pass = AppState.currentPassword
        if (api == null || user == null || pass == null) return
        viewModelScope.launch {
            // The result is applied only if selectedChannel still holds this exact object, so a
            // late reply for an earlier pick is dropped.
            runCatching { api.getShortEpg(user, pass, id, 4) }
                .onSuccess { if (selectedChannel.value === channel) epgListings.value = it.listings.orEmpty() }
                .onFailure { if (selectedChannel.value === channel) epgListings.value = emptyList() }
        }
    }

    fun cycleChannel(direction: Int) {
        val filtered = getFilteredChannels()
        if (filtered.isEmpty()) return
        val currentId = selectedChannel.value?.streamId
        val currentIdx = filtered.indexOfFirst { it.streamId == currentId }
        // A selection not found in the filtered list is treated as index 0.
        val safeIdx = if (currentIdx < 0) 0 else currentIdx
        // Example with 5 channels: index 0 and direction -1 give nextIdx -1, then (5 + -1) % 5 =
        // 4, the last channel; index 4 and direction 1 give 5 % 5 = 0.
        val nextIdx = (safeIdx + direction) % filtered.size
        selectChannel(filtered[(filtered.size + nextIdx) % filtered.size])
    }

    fun cycleCategory(direction: Int) {
        val cats = categories.value
        if (cats.isEmpty()) return
        val currentIdx = cats.indexOfFirst { it.categoryId == selectedCategoryId.value }
        val safeIdx = if (currentIdx < 0) 0 else currentIdx
        // Same wraparound in one expression: with 3 categories, index 0 and direction -1 give (-1
        // % 3 + 3) % 3 = 2.
        val nextIdx = ((safeIdx + direction) % cats.size + cats.size) % cats.size
        selectedCategoryId.value = cats[nextIdx].categoryId
    }

    // Os mesmos valores e acoes pelos nomes que as telas usam.
    val selectionRestored = mutableStateOf(false)
    /**
     * Read-only State views over the private states, so callers can't assign them.
     */
    val streams: State<List<LiveStream>> get() = allStreams
    val epgEntries: State<List<EpgEntry>> get() = epgListings
}
