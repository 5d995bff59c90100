/*
 * Shows the playlists stored on this device inside a fixed-width panel. While loading it shows a
 * spinner, when there are none it shows an empty message, and otherwise it shows one row per
 * playlist, marked active when its id matches `selectedId`. Every piece of state arrives as a
 * caller-owned `MutableState`. Each row's callback receives the same selection, busy and error
 * states, so whatever it changes is picked up here on the next recomposition. Adding and closing
 * are handed back to the caller through `onAdd` and `onClose`.
 */
package app.activation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dispatch.PlaylistRepository
import app.ui.glow.GlowButton
import app.ui.glow.PanelShape
import app.ui.glow.glowPanel
import app.ui.glow.ThemeColors
import com.sybeto.app.core.PlaylistItem

@Composable
fun PlaylistsScreen(
    loadingState: MutableState<Boolean>,
    playlists: MutableState<List<PlaylistItem>>,
    repository: PlaylistRepository,
    context: Context,
    selectedId: MutableState<Int?>,
    busyState: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    onAdd: () -> Unit,
    onClose: () -> Unit
) {
    // Padding is applied before `verticalScroll`, so the 24dp inset stays fixed around the
    // scrolling content. The clip uses the same shape as the glow.
    Column(
        modifier          = Modifier
            .width(520.dp)
            .clip(PanelShape)
            .glowPanel(PanelShape)
            .padding(24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            "Playlists deste aparelho",
            color      = Color.White,
            fontSize   = app.ui.series.Sizes.sp(20),
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(6.dp))
        Text(
            "Escolha qual lista de canais usar. Para cadastrar uma nova, quem vende o seu acesso faz isso pelo código de ativação.",
            color    = ThemeColors.muted,
            fontSize = app.ui.series.Sizes.sp(13)
        )
        Spacer(Modifier.height(16.dp))

        // The loading state takes precedence. The empty message appears only once loading has
        // finished and the list really is empty.
        if (loadingState.value) {
            Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ThemeColors.accent)
            }
        } else if (playlists.value.isEmpty()) {
            Text(
                "Nenhuma playlist cadastrada ainda neste aparelho.",
                color    = ThemeColors.secondary,
                fontSize = app.ui.series.Sizes.sp(14)
            )
        } else {
            val configuration = LocalConfiguration.current
            // The inner list is limited to 45% of the screen height, for example 324dp on a 720dp
            // screen. This keeps the buttons reachable. Because the height is bounded, this nested
            // scroll can sit inside the panel's own scroll.
            val listHeight = (configuration.screenHeightDp * 0.45f).dp
            Column(
                modifier = Modifier.heightIn(max = listHeight).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                for (playlist in playlists.value) {
                    // A null `selectedId` never equals an id, so in that case no row is shown as
                    // active.
                    val isSelected = selectedId.value == playlist.id
                    // Every row is disabled while `busyState` is true.
                    val enabled = !busyState.value
                    // `remember` is keyed on the playlist, repository and context. A callback is
                    // therefore rebuilt only when one of these changes, for example when
                    // reordering puts a different playlist in this position of the loop. Swapping
                    // in new `MutableState` objects alone does not rebuild it.
                    val setActive = remember(playlist, repository, context) {
                        PlaylistRowCallback(playlist, repository, selectedId, busyState, context, errorMessage)
                    }
                    PlaylistRow(
                        playlist = playlist,
                        isActive = isSelected,
                        enabled = enabled,
                        onSetActive = setActive
                    )
                    Spacer(Modifier.height(8.dp))
                }
            }
        }

        // The error is shown whether or not the list is loading. Setting it back to null hides it.
        val error = errorMessage.value
        if (error != null) {
            Spacer(Modifier.height(12.dp))
            Text(
                error,
                color    = ThemeColors.accent,
                fontSize = app.ui.series.Sizes.sp(13)
            )
        }

        Spacer(Modifier.height(18.dp))

        // The two buttons sit side by side with a 10dp gap and are vertically centered.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment     = Alignment.CenterVertically
        ) {
            GlowButton(
                label        = "Cadastrar nova",
                onClick      = onAdd,
                fontSize     = app.ui.series.Sizes.sp(14)
            )
            GlowButton(
                label        = "Fechar",
                onClick      = onClose,
                fontSize     = app.ui.series.Sizes.sp(14)
            )
        }
    }
}
