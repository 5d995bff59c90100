package C0

typealias g_2 = androidx.compose.ui.modifier.ModifierLocal<*>
