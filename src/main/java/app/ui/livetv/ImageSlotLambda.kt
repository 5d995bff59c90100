package app.ui.livetv

import androidx.compose.runtime.Composable
import app.ui.browse.showLoadingIndicator
import coil.compose.SubcomposeAsyncImageScope

// Slots vazios para o SubcomposeAsyncImage.
internal val blankImageSlot: @Composable SubcomposeAsyncImageScope.(r3.c_2) -> Unit = {}

internal val blankLogoSlot: @Composable SubcomposeAsyncImageScope.(r3.c_2) -> Unit = {}

/**
 * Unlike the two empty slots, this one draws the shared loading indicator.
 */
internal val indicatorImageSlot: @Composable SubcomposeAsyncImageScope.(r3.b_2) -> Unit = {
    showLoadingIndicator()
}
