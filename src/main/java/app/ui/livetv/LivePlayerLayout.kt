/*
 * Lays out the live-TV screen inside a BoxWithConstraints in one of three arrangements, chosen by
 * isWide first and fullscreenState second. Each arrangement is a Row padded by 12dp whose columns
 * are spaced 12dp apart, with a side-column width taken as a fraction of maxWidth and clamped to a
 * range. Wide mode shows the category column, a channel list, and a player with the EPG below it.
 * Fullscreen mode shows only the category column and a channel list that takes the rest of the
 * width. Normal mode shows a channel browser beside the player and EPG.
 */
package app.ui.livetv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.sybeto.app.data.model.LiveStream
import screens.PlayerScreen

/**
 * The player, the view model, the click handler and both mutable states are supplied by the
 * caller; this class only reads them, apart from the callbacks it builds.
 */
class LivePlayerLayout(
    private val isWide: Boolean,
    private val viewModel: LiveViewModel,
    private val onStreamClick: (LiveStream) -> Unit,
    private val playerHiddenState: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val fullscreenState: MutableState<Boolean>
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val maxW = maxWidth
        // isWide wins over fullscreenState, so fullscreen mode is used only when the layout is not
        // wide.
        when {
            isWide -> {
                // Paysage large : catégories, chaînes, puis le player avec l'EPG en dessous.
                val epgW = (maxW.value * 0.264f).coerceIn(250f, 384f).dp
                // The side width is 26.4% of maxWidth clamped to 250..384dp; for example, 1280dp
                // gives about 338dp and 800dp gives 211dp, raised to 250dp.
                Row(
                    modifier = Modifier.fillMaxSize().padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Kinds 0, 1 and 2 make the callbacks set the selected category, set the
                    // search query and return a category's channel count. remember(viewModel)
                    // keeps the same instances until the view model changes. The last argument is
                    // true while the player is not hidden.
                    android.support.v4.media.session.b_2.d(
                        viewModel.isLoading.value,
                        viewModel.errorMessage.value,
                        viewModel.categories.value,
                        viewModel.selectedCategoryId.value,
                        remember(viewModel) { CategoryCallback(viewModel, 0) },
                        remember(viewModel) { LiveNavAction(viewModel, 6) },
                        Modifier.width(epgW).fillMaxHeight(),
                        remember { FocusRequester() },
                        viewModel.searchQuery.value,
                        remember(viewModel) { CategoryCallback(viewModel, 1) },
                        remember(viewModel) { CategoryCallback(viewModel, 2) },
                        !playerHiddenState.value,
                    )
                    // The channel list takes the same width as the first column, so the player
                    // column gets whatever width is left through weight(1f).
                    LiveChannelList(viewModel, onStreamClick, Modifier.width(epgW).fillMaxHeight())
                    Column(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // hasChannel and title both come from selectedChannel, so the title is
                        // null while no channel is selected; controls are hidden here.
                        PlayerScreen(
                            player = player,
                            hasChannel = viewModel.selectedChannel.value != null,
                            title = viewModel.selectedChannel.value?.name,
                            subtitle = "Selecione um canal para assistir",
                            centerControls = true,
                            modifier = Modifier.fillMaxWidth(),
                            autoWidth = false,
                            showControls = false,
                        )
                        Spacer(Modifier.height(12.dp))
                        // weight(1f) lets the EPG take all the column height left under the player
                        // and the 12dp spacer.
                        EpgList(viewModel.epgEntries.value, Modifier.fillMaxWidth().weight(1f), false)
                    }
                }
            }
            // Reached only when the layout is not wide and the fullscreen flag is set.
            fullscreenState.value -> {
                // Plein écran : seulement les catégories et les chaînes, sans player.
                val epgW = (maxW.value * 0.280f).coerceIn(200f, 280f).dp
                // The side width here is 28% of maxWidth clamped to 200..280dp; for example, 600dp
                // gives 168dp, raised to 200dp, and 1200dp gives 336dp, cut to 280dp.
                Row(
                    modifier = Modifier.fillMaxSize().padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Kinds 3 and 4 behave like 0 and 1, and kind 5 falls to the default branch,
                    // so it returns the channel count like kind 2.
                    android.support.v4.media.session.b_2.d(
                        viewModel.isLoading.value,
                        viewModel.errorMessage.value,
                        viewModel.categories.value,
                        viewModel.selectedCategoryId.value,
                        remember(viewModel) { CategoryCallback(viewModel, 3) },
                        remember(viewModel) { LiveNavAction(viewModel, 7) },
                        Modifier.width(epgW).fillMaxHeight(),
                        remember { FocusRequester() },
                        viewModel.searchQuery.value,
                        remember(viewModel) { CategoryCallback(viewModel, 4) },
                        remember(viewModel) { CategoryCallback(viewModel, 5) },
                        !playerHiddenState.value,
                    )
                    // No player is composed in this branch, and the channel list fills all
                    // remaining width.
                    FullscreenChannelList(viewModel, onStreamClick, Modifier.weight(1f).fillMaxHeight())
                }
            }
            else -> {
                // Mode normal : liste des chaînes, puis le player avec l'EPG en dessous.
                val epgW = (maxW.value * 0.280f).coerceIn(200f, 280f).dp
                // Uses the same 28% width clamped to 200..280dp as fullscreen mode.
                Row(
                    modifier = Modifier.fillMaxSize().padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // One browser column stands in for the separate category and channel columns
                    // of the other modes.
                    ChannelBrowser(viewModel, onStreamClick, Modifier.width(epgW).fillMaxHeight())
                    Column(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The player and the EPG split the column height left after the 10dp
                        // spacer at 0.6 to 0.4; for example, a 500dp column leaves 490dp, giving
                        // the player 294dp and the EPG 196dp.
                        PlayerScreen(
                            player = player,
                            hasChannel = viewModel.selectedChannel.value != null,
                            title = viewModel.selectedChannel.value?.name,
                            subtitle = "Selecione um canal",
                            centerControls = true,
                            modifier = Modifier.fillMaxWidth().weight(0.6f),
                            fillSize = true,
                            autoWidth = false,
                            showControls = false,
                        )
                        Spacer(Modifier.height(10.dp))
                        EpgList(viewModel.epgEntries.value, Modifier.fillMaxWidth().weight(0.4f), false)
                    }
                }
            }
        }
    }
}
