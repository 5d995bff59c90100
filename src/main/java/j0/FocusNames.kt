package j0

/** FocusRequester.requestFocus(). */
fun androidx.compose.ui.focus.FocusRequester.b() = requestFocus()

/** FocusState.isFocused. */
fun androidx.compose.ui.focus.FocusState.b(): Boolean = isFocused
