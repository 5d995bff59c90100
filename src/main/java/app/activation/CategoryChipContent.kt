/*
 * Turns one entry of a category list into a chip. It picks the label, the selected flag, an
 * optional count and an icon. Only the chip at the focus index gets the shared focus requester. A
 * click records the category id in the caller's shared state and then forwards the selection.
 */
package app.activation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.NewReleases
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import com.sybeto.app.data.model.Category

/**
 * Chip de uma categoria da lista.
 * Os chips especiais ("__RECENT__"/"__HISTORY__"/"__ALL__"/"__FAV__") usam ícones
 * próprios; as restantes categorias usam [fallbackIcon].
 * Só o chip na posição [focusIndex] recebe o [focusRequester].
 */
@Composable
internal fun CategoryChipContent(
    categories: List<Category>,
    index: Int,
    selectedId: String?,
    focusIndex: Int,
    focusRequester: FocusRequester,
    onSelect: (Category) -> Unit,
    countFor: ((Category) -> Int?)?,
    fallbackIcon: ImageVector,
    clickedId: MutableState<String?>,
) {
    val cat = categories[index]
    val name = cat.categoryName ?: "Categoria"
    val selected = cat.categoryId == selectedId
    // At most one chip in the list is attached to the requester, and a focusIndex outside the list
    // leaves every chip with null.
    val chipFocus = if (index == focusIndex) focusRequester else null
    // Keyed on the category and callback, so the lambda is rebuilt only when one of them changes.
    val onClick = remember(cat, onSelect) {
        {
            // clickedId is written before onSelect runs, so the callback can already read the new
            // id.
            clickedId.value = cat.categoryId
            onSelect(cat)
        }
    }
    // A null countFor and a null result from it both give a null count.
    val count = countFor?.invoke(cat)
    // A "__HISTORY__" id gets the History icon, and any other id outside the four special values,
    // including null, gets fallbackIcon.
    val icon = when (cat.categoryId) {
        "__RECENT__" -> Icons.Outlined.NewReleases
        "__HISTORY__" -> Icons.Outlined.History
        "__ALL__" -> Icons.Outlined.Apps
        "__FAV__" -> v0.c_2.N()
        else -> fallbackIcon
    }
    CategoryChip(name, selected, chipFocus, onClick, count, icon)
}
