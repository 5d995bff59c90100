package runtime

import androidx.compose.runtime.Composer

/** endGroup(true) fecha o no aberto por startNode; endGroup(false) fecha o grupo de startGroup. */
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()
