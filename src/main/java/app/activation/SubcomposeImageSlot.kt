package app.activation

import androidx.compose.runtime.Composable
import app.ui.browse.LoadingIndicator
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Loading slot shows the indicator while the image is still loading.
 */
internal val loadingSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { LoadingIndicator() }

// The error slot shows the same indicator as the loading slot.
internal val errorSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = { LoadingIndicator() }
