package app.activation

import androidx.compose.runtime.Composable
import app.ui.browse.LoadingIndicator

/**
 * Loading slot shows the indicator while the image is still loading.
 */
internal val loadingSlot: @Composable r3.x.(r3.c_2) -> Unit = { LoadingIndicator() }

// The error slot shows the same indicator as the loading slot.
internal val errorSlot: @Composable r3.x.(r3.b_2) -> Unit = { LoadingIndicator() }
