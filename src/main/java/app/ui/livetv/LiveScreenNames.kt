@file:Suppress("UNCHECKED_CAST")

package app.ui.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.browse.StreamUiHelpers
import com.sybeto.app.data.model.EpgEntry
import com.sybeto.app.data.model.LiveStream

// As pecas da tela ao vivo pelos nomes que LivePlayerLayout e EpgItemContent usam; os corpos sao os de StreamUiHelpers.

@Composable
fun LiveChannelList(viewModel: LiveViewModel, onStreamClick: (LiveStream) -> Unit, modifier: Modifier) =
    StreamUiHelpers.LiveChannelListPanel(viewModel, onStreamClick as (Any?) -> Unit, modifier, currentComposer, 0)

/**
 * Like the others here, passes changed = 0, so the callee compares every argument itself.
 */
@Composable
fun FullscreenChannelList(viewModel: LiveViewModel, onStreamClick: (LiveStream) -> Unit, modifier: Modifier) =
    StreamUiHelpers.LiveChannelGridPanel(viewModel, onStreamClick as (Any?) -> Unit, modifier, currentComposer, 0)

/**
 * The unchecked cast holds only while the panel passes LiveStream items to the callback.
 */
@Composable
fun ChannelBrowser(viewModel: LiveViewModel, onStreamClick: (LiveStream) -> Unit, modifier: Modifier) =
    StreamUiHelpers.LiveCategoryPanel(viewModel, onStreamClick as (Any?) -> Unit, modifier, currentComposer, 0)

@Composable
fun EpgList(entries: List<EpgEntry>, modifier: Modifier, showHeader: Boolean) =
    StreamUiHelpers.EpgGuidePanel(entries, modifier, showHeader, currentComposer, 0)

@Composable
fun EpgCard(entry: EpgEntry, isSelected: Boolean) = StreamUiHelpers.EpgEntryRow(entry, isSelected, currentComposer, 0)
