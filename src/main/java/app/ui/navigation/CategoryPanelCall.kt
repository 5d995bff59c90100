package app.ui.navigation

import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.vod.VodCalls
import com.sybeto.app.data.model.Category

/**
 * O painel de categorias (b_2.d) na forma rebaixada. O painel marca a categoria atual pelo nome, e
 * a tela de filmes guarda o id: o id vira o nome da categoria que o tem.
 */
@Suppress("UNUSED_PARAMETER")
fun b_2.d(
    isLoading: Boolean, error: String?, categories: List<*>, currentId: String, onSelect: (Any?) -> Any?, onRetry: () -> Any?,
    modifier: Modifier, focusRequester: FocusRequester?, query: String, onQuery: (Any?) -> Any?, countOf: (Any?) -> Any?,
    focusCurrent: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = VodCalls.categoryPanel(
    isLoading, error, categories, categories.firstOrNull { (it as Category).categoryId == currentId }?.let { (it as Category).categoryName } ?: currentId,
    onSelect, onRetry, modifier, focusRequester, query, onQuery, countOf, focusCurrent, composer, changed, changed1,
)
