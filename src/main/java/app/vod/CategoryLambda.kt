/*
 * Runs one callable in one of several modes chosen by kind. Kind 0 writes the chosen category's id
 * into the view model, kind 1 stores the search text, and any other kind returns an item count for
 * the given category. A null category id selects "__ALL__".
 */
package app.vod

import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.core.HistoryStore
import com.sybeto.app.data.model.Category
import kotlin.math.min

class CategoryLambda(private val viewModel: VodViewModel, private val kind: Int) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                viewModel.selectedCategory.value = (value as Category).categoryId ?: "__ALL__"
                Unit
            }
            1 -> {
                viewModel.searchQuery.value = value as String
                Unit
            }
            else -> {
                val category = value as Category
                val categoryId = category.categoryId
                // Special ids count from other sources. For example, "__RECENT__" with 45 visible
                // streams gives min(45, 30) = 30. An ordinary id that is absent from
                // groupedStreams counts as 0.
                when (categoryId) {
                    "__RECENT__" -> min(viewModel.visibleStreams.value.size, 30)
                    "__HISTORY__" -> HistoryStore.countOfType("movie")
                    "__ALL__" -> viewModel.visibleStreams.value.size
                    "__FAV__" -> FavoritesStore.countFavorites("vod")
                    else -> viewModel.groupedStreams.value[category.categoryId] ?: 0
                }
            }
        }
    }
}
