package X0

typealias f_2 = androidx.compose.ui.text.style.ResolvedTextDirection
