/*
 * Holds three composable slot lambdas for SubcomposeAsyncImage: the two loading slots draw
 * nothing, and the error slot calls showLoadingIndicator in place of the failed image.
 */
package app.ui.livetv

import androidx.compose.runtime.Composable
import app.ui.browse.showLoadingIndicator
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Slots vazios para o SubcomposeAsyncImage.
internal val blankImageSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {}

internal val blankLogoSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {}

internal val indicatorImageSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    showLoadingIndicator()
}
