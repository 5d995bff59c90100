/*
 * Wraps one view-model action as a generic (Any?) -> Any? callback picked by kind: 0 and 3 set the
 * selected category, 1 and 4 set the search query, and any other kind returns a category's channel
 * count.
 */
package app.ui.livetv

import com.sybeto.app.data.model.Category

class CategoryCallback(private val viewModel: LiveViewModel, private val kind: Int) : (Any?) -> Any? {
    /**
     * Each cast throws if the argument is null or of another type, and setter branches return
     * Unit.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            viewModel.selectedCategoryId.value = (it as Category).categoryId
            Unit
        }
        1 -> {
            viewModel.searchQuery.value = it as String
            Unit
        }
        2 -> viewModel.getCategoryChannelCount(it as Category)
        3 -> {
            viewModel.selectedCategoryId.value = (it as Category).categoryId
            Unit
        }
        4 -> {
            viewModel.searchQuery.value = it as String
            Unit
        }
        else -> viewModel.getCategoryChannelCount(it as Category)
    }
}
