package app.ui.navigation

import androidx.compose.runtime.Composer

// Composer members under the names the lowered code calls them by.
fun Composer.Q(key: Int) = startReplaceGroup(key)
/** The composer's end(isNode): true closes a node, false a group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
