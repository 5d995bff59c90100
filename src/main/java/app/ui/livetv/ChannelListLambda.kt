package app.ui.livetv

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.sybeto.app.data.model.EpgEntry

// Conteúdo da LazyColumn: uma linha por item da lista.
internal fun epgListingsContent(
    listings: List<EpgEntry>,
    highlightedIndex: Int,
): LazyListScope.() -> Unit = {
    items(listings) { entry ->
        EpgCard(entry, listings.indexOf(entry) == highlightedIndex)
    }
}
