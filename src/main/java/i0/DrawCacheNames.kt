package i0

typealias c_2 = androidx.compose.ui.draw.CacheDrawScope
