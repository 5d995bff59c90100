@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package C

typealias x = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
