package a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

object a_2 {
    /** A remembered FocusRequester. */
    @Composable
    fun y(): FocusRequester = remember { FocusRequester() }
}
