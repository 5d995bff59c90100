/*
 * Lays out the series browse screen as a row holding a category panel and a poster grid, both
 * sized from the available width. The panel reads its values from SeriesViewModel2, and its
 * callbacks write back to it, so choosing a category or typing a search changes view model state
 * that both children recompose from. Choosing a series writes the shared selectedSeries state,
 * which also takes the grid out of browse mode.
 */
package app.vod

import android.support.v4.media.session.CategoriesContent
import android.support.v4.media.session.rememberListState
import app.activation.StateSetterCallback
import app.ui.browse.showSeriesGrid
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.core.HistoryStore
import com.sybeto.app.data.model.Category
import com.sybeto.app.data.model.SeriesItem

@Composable
fun SeriesContent(
  viewModel: SeriesViewModel2,
  selectedSeries: MutableState<SeriesItem?>
) {
  BoxWithConstraints {
    val width = maxWidth.value
    val isWideScreen = width >= 800f
    // The panel gets a share of the width, clamped to a range that depends on the 800 breakpoint:
    // at 1000 it gets 1000 × 0.264 = 264, which is inside 250–384; at 600 the narrow share of 168
    // is raised to 200; at 1600 the share of 422.4 is capped at 384.
    val categoryPanelWidth = (width * if (isWideScreen) 0.264f else 0.28f).coerceIn(if (isWideScreen) 250f else 200f, if (isWideScreen) 384f else 280f)
    val posterWidth = if (isWideScreen) 120f else 95f
    Row(
      modifier = Modifier.fillMaxSize().padding(12.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      CategoriesContent(
        isLoading = viewModel.isLoading.value,
        error = viewModel.error.value,
        categories = viewModel.categories.value,
        selectedCategoryId = viewModel.currentCategoryId(),
        onCategorySelected = { category: Category -> viewModel.selectedCategoryId.value = category.categoryId },
        onRetry = remember(viewModel) {
          // Keyed on the view model, so the retry callback keeps its identity across
          // recompositions.
          RetryAction(
            viewModel = viewModel,
            arity = 1
          )
        },
        modifier = Modifier.width(categoryPanelWidth.dp).fillMaxHeight(),
        listState = rememberListState(),
        searchQuery = viewModel.searchQuery.value,
        onSearchChange = { s: String -> viewModel.searchQuery.value = s },
        countFor = { category: Category ->
          val categoryId = category.categoryId
          if (categoryId != null) {
            // Each pseudo-category id takes its count from its own source: recently added is
            // capped at 30 even when recentItems holds more, and all uses the full list size.
            // History and favorites ask their stores for the series type. Server ids read the
            // precomputed counts and show 0 when an id is absent.
            when (categoryId) {
              "__RECENT__" -> minOf(viewModel.recentItems.value.size, 30)
              "__HISTORY__" -> HistoryStore.countOfType("series")
              "__ALL__" -> viewModel.recentItems.value.size
              "__FAV__" -> FavoritesStore.countFavorites("series")
              else -> viewModel.categoryCounts.value[categoryId] ?: 0
            }
          } else {
            viewModel.categoryCounts.value[categoryId] ?: 0
          }
        }
      )
      // The weight modifier gives the grid whatever width the fixed panel and the 12 dp gap leave.
      showSeriesGrid(
        viewModel = viewModel,
        onSeriesSelected = remember {
          // Remembered without keys, so it stays bound to the selectedSeries passed on first
          // composition.
          StateSetterCallback(
            state = selectedSeries as MutableState<Any?>,
            kind = 26
          )
        },
        gridTargetCardWidthDp = posterWidth,
        modifier = Modifier.weight(1f).fillMaxHeight(),
        isBrowseMode = selectedSeries.value == null
      )
    }
  }
}
