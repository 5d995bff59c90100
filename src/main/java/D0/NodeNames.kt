package D0

typealias W_2 = androidx.compose.ui.node.ModifierNodeElement<*>
