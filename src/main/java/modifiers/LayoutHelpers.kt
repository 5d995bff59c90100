package modifiers

import androidx.compose.runtime.Composer

// Ponte: a escrita do key hash num no (o que Updater.set faz no Layout).
object LayoutHelpers {
    fun updateKeyHash(value: Int, composer: Composer, key: Int, block: Any.(Int) -> Unit) {
        // Same two steps as n0.d_2.r: remember first, then apply block to the current node.
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }
}
