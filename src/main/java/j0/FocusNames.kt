package j0

typealias n_2 = androidx.compose.ui.focus.FocusRequester
typealias q_2 = androidx.compose.ui.focus.FocusState

/** FocusRequester.requestFocus(). */
fun androidx.compose.ui.focus.FocusRequester.b() = requestFocus()

/** FocusState.isFocused. */
fun androidx.compose.ui.focus.FocusState.b(): Boolean = isFocused
