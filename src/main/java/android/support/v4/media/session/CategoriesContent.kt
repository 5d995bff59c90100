package android.support.v4.media.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.sybeto.app.data.model.Category

/** O painel de categorias (b_2.d) com os nomes de parametros da tela de series. */
@Composable
fun CategoriesContent(
    isLoading: Boolean, error: String?, categories: List<Category>, selectedCategoryId: String?,
    onCategorySelected: (Category) -> Unit, onRetry: () -> Unit, modifier: Modifier, listState: FocusRequester?,
    searchQuery: String, onSearchChange: (String) -> Unit, countFor: (Category) -> Int,
) = b_2.d(
    isLoading, error, categories, selectedCategoryId, { onCategorySelected(it as Category) }, onRetry, modifier, listState, searchQuery, { onSearchChange(it as String) },
    { countFor(it as Category) }, false,
)

/** O FocusRequester lembrado do painel de categorias. */
@Composable
fun rememberListState(): FocusRequester = remember { FocusRequester() }
