/*
 * Holds the series catalogue state the browse screen reads: the loading and error flags,
 * categories, the selected category, the search text and the per-category counts. Construction
 * starts a load at once. It uses CatalogCache when the cache has finished, waits for the cache
 * while it is still active, and otherwise fetches categories and series from the api. Each
 * successful path ends in updateCategories, which drops adult content, stores the items, their
 * normalized names and the counts, appends the pseudo-categories and then clears the loading and
 * error flags.
 */
package app.vod

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybeto.app.core.AdultContentFilter
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.TextNormalizer
import com.sybeto.app.data.model.Category
import com.sybeto.app.data.model.SeriesItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesViewModel2 : ViewModel() {
    /**
     * Starts true so the screen shows loading before the first load completes; structural equality
     * means that writing an equal value triggers no recomposition.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(true, structuralEqualityPolicy())
    val error: MutableState<String?> = mutableStateOf(null, structuralEqualityPolicy())
    val categories: MutableState<List<Category>> = mutableStateOf(emptyList(), structuralEqualityPolicy())
    val selectedCategoryId: MutableState<String?> = mutableStateOf("__RECENT__", structuralEqualityPolicy())
    val searchQuery: MutableState<String> = mutableStateOf("", structuralEqualityPolicy())
    val itemCount: MutableState<Int> = mutableStateOf(0, structuralEqualityPolicy())
    /**
     * A plain field, not Compose state, so replacing it recomposes nothing; each pair holds a
     * series and its name normalized for search.
     */
    var seriesList: List<Pair<SeriesItem, String>> = emptyList()
    val recentItems: MutableState<List<SeriesItem>> = mutableStateOf(emptyList(), structuralEqualityPolicy())
    val categoryCounts: MutableState<Map<String?, Int>> = mutableStateOf(emptyMap(), structuralEqualityPolicy())

    init {
        loadInitialData()
    }

    suspend fun updateCategories(
        categoryList: List<Category>,
        seriesItems: List<SeriesItem>,
        counts: Map<String?, Int>
    ) {
        // With the filter off, the id set is empty and the items pass through without a filter
        // pass.
        val adultIds = if (AdultContentFilter.isAdultFilterEnabled) {
            AdultContentFilter.adultCategoryIds(categoryList)
        } else {
            emptySet<String>()
        }
        val items = if (adultIds.isNotEmpty()) {
            seriesItems.filter { it.categoryId !in adultIds }
        } else {
            seriesItems
        }
        this.updateRecentItems(items)
        // The counts are stored as given, so entries for categories removed as adult stay in the
        // map.
        this.categoryCounts.value = counts
        // Pseudo-categories listed after the server categories
        val fixed = listOf(
            Category(categoryId = "__ALL__", categoryName = "TODOS"),
            Category(categoryId = "__FAV__", categoryName = "FAVORITOS"),
            Category(categoryId = "__HISTORY__", categoryName = "ASSISTIDO RECENTEMENTE"),
            Category(categoryId = "__RECENT__", categoryName = "ADICIONADOS RECENTEMENTE")
        )
        // filterAdultCategories is called whether or not the flag is on; the four
        // pseudo-categories always come after the server list, in this fixed order.
        val filtered = AdultContentFilter.filterAdultCategories(categoryList) + fixed
        this.categories.value = filtered
        this.setLoading(false)
        this.setError(null)
    }

    suspend fun updateRecentItems(items: List<SeriesItem>) {
        // Normalization runs on Dispatchers.Default; the state writes below happen after it
        // returns, on the caller's context.
        val recentItems = withContext(Dispatchers.Default) {
            buildRecentItems(items)
        }
        // recentItems receives the filtered list itself, while seriesList receives the normalized
        // pairs built from it.
        this.recentItems.value = items
        this.seriesList = recentItems
    }

    fun loadSeries() {
        val api = AppState.api
        val username = AppState.currentUser
        val password = AppState.currentPassword
        // If any session value is missing, the load ends at once with an error and loading off,
        // and no coroutine is launched.
        if (api == null || username == null || password == null) {
            this.setError("Sessao invalida.")
            this.setLoading(false)
            return
        }
        this.setLoading(true)
        this.setError(null)
        viewModelScope.launch {
            // The two requests run one after the other in the same coroutine, and runCatching
            // turns a thrown failure into a Result instead of letting it escape.
            val categoriesResult = runCatching { api.getSeriesCategories(username, password) }
            val seriesResult = runCatching { api.getSeries(username, password, null) }
            // A categories failure is reported ahead of a series failure; an exception without a
            // message gets the fixed text.
            val error = categoriesResult.exceptionOrNull() ?: seriesResult.exceptionOrNull()
            if (error == null) {
                val series = seriesResult.getOrNull() ?: emptyList()
                val categoriesData = categoriesResult.getOrNull() ?: emptyList()
                // Counts are keyed by each series' categoryId, null included, and are taken from
                // the full fetched list: three series in "5" and one without a category give {"5":
                // 3, null: 1}.
                val counts = series.groupingBy { it.categoryId }.eachCount()
                updateCategories(categoriesData, series, counts)
            } else {
                setError(error.message ?: "Falha ao carregar series.")
                setLoading(false)
            }
        }
    }

    fun currentCategoryId(): String? = this.selectedCategoryId.value

    /** Cada serie com o nome ja normalizado, para a busca comparar so o texto pronto. */
    private fun buildRecentItems(items: List<SeriesItem>): List<Pair<SeriesItem, String>> =
        items.map { it to TextNormalizer.normalizeForSearch(it.name.orEmpty()) }

    fun loadInitialData() {
        // The cache has already loaded, so its data goes straight to updateCategories; the
        // coroutine is there because that function suspends.
        if (CatalogCache.loaded) {
            this.setLoading(true)
            this.setError(null)
            viewModelScope.launch {
                val categoriesData = CatalogCache.seriesCategories
                val seriesItems = CatalogCache.seriesList
                val counts = CatalogCache.seriesIndex
                updateCategories(categoriesData, seriesItems, counts)
            }
            return
        }
        if (CatalogCache.active) {
            this.setLoading(true)
            this.setError(null)
            viewModelScope.launch {
                // Waits for the cache with a limit of 12000L; a false result falls back to the
                // network load, which sets its own loading and error state.
                val awaitLoaded = CatalogCache.awaitLoaded(12000L)
                if (awaitLoaded) {
                    val categoriesData = CatalogCache.seriesCategories
                    val seriesItems = CatalogCache.seriesList
                    val counts = CatalogCache.seriesIndex
                    updateCategories(categoriesData, seriesItems, counts)
                } else {
                    loadSeries()
                }
            }
            return
        }
        this.loadSeries()
    }

    fun setError(s: String?) {
        this.error.value = s
    }

    fun setLoading(z: Boolean) {
        this.isLoading.value = z
    }

    /** O mesmo contador, pelo nome que o fechamento dos detalhes usa. */
    val retryCount: MutableState<Int> get() = itemCount
}
