/*
 * Renders one row of a lazy EPG list: the entry at the given index as a card, marked selected when
 * the index equals selectedIndex, followed by a 10dp gap.
 */
package app.ui.livetv

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sybeto.app.data.model.EpgEntry

class EpgItemContent(private val entries: List<EpgEntry>, private val selectedIndex: Int) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Throws if index falls outside entries.
        EpgCard(entry = entries[index], isSelected = index == selectedIndex)
        Spacer(Modifier.height(10.dp))
    }
}
