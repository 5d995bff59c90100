package j0

typealias n_2 = androidx.compose.ui.focus.FocusRequester
