package app.ui.navigation

import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.vod.VodCalls

/** O painel de categorias (b_2.d) na forma rebaixada; a categoria atual vai pelo id. */
@Suppress("UNUSED_PARAMETER")
fun b_2.d(
    isLoading: Boolean, error: String?, categories: List<*>, currentId: String, onSelect: (Any?) -> Any?, onRetry: () -> Any?,
    modifier: Modifier, focusRequester: FocusRequester?, query: String, onQuery: (Any?) -> Any?, countOf: (Any?) -> Any?,
    focusCurrent: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = VodCalls.categoryPanel(
    isLoading, error, categories, currentId, onSelect, onRetry, modifier, focusRequester, query, onQuery, countOf, focusCurrent, composer, changed, changed1,
)
